/*
 * Wraps ImageLookActivity so that setting a content view binds its time label and picture frame,
 * routes taps on the roll and back icons to onViewClick, and then runs init(). onCreate makes this
 * activity's notifier current long enough to register itself, restores the old one, and always
 * sets image_look_activity. Every setContentView overload notifies after delegating to super. A
 * class-keyed bean map and an intent builder targeting this subclass are also provided.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageLookActivity_
    extends ImageLookActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Used only by this activity; onCreate installs it so init_ registers the activity here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Maps a class to one bean; a repeat put for that class overwrites.
     */
    private final Map<Class<?>, Object> _aaHolder = new HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        // Null for an unknown class; the caller's type must match what putBean stored.
        return((T) _aaHolder.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        _aaHolder.put(clazz, bean);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Returns null when the id is not in the current layout.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is the one current before this call and is reinstated below.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to run while this activity's notifier is current, or the listener would be
        // registered elsewhere.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Always set, even when super.onCreate already set a view.
        setContentView(R.layout.image_look_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views must exist before onViewChanged searches for them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        timeView = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        picLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_pic));
        // The two icons are not kept in fields; they only get click listeners.
        View view_iv_roll = hasViews.internalFindViewById(R.id.iv_roll);
        View view_iv_back = hasViews.internalFindViewById(R.id.iv_back);
        if (view_iv_roll!= null) {
            view_iv_roll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Both icons call onViewClick with the tapped view, so that method decides by
                    // view which action to take.
                    onViewClick(view);
                }

            }
            );
        }
        if (view_iv_back!= null) {
            view_iv_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }

            }
            );
        }
        // Runs after the fields and listeners are set, and again on every later setContentView.
        init();
    }

    /**
     * Building the intent for ImageLookActivity_ makes the launched screen the wired subclass.
     */
    public static ImageLookActivity_ .ImageLookActivityBuilder intentBuilder(Context context) {
        return new ImageLookActivity_ .ImageLookActivityBuilder(context);
    }

    public static ImageLookActivity_ .ImageLookActivityBuilder intentBuilder(Fragment supportFragment) {
        return new ImageLookActivity_ .ImageLookActivityBuilder(supportFragment);
    }

    public static class ImageLookActivityBuilder
        extends ActivityIntentBuilder<ImageLookActivityBuilder>
    {

        private Fragment fragment;

        public ImageLookActivityBuilder(Context context) {
            super(context, ImageLookActivity_.class);
        }

        public ImageLookActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), ImageLookActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the fragment receives the result; with an Activity context the
            // request goes through ActivityCompat with lastOptions; any other context starts
            // without a result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
