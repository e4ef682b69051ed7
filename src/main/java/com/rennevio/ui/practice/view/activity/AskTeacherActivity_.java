/*
 * Wraps AskTeacherActivity so its view fields and click handlers are filled in whenever a content
 * view is set, then runs the superclass init(). onCreate makes this activity's own notifier
 * current while init_ registers the activity as its listener, then restores the previous notifier
 * and sets the layout if the content frame is still empty. Each setContentView overload notifies
 * after the view exists, which leads to onViewChanged. A class-keyed bean map and an intent
 * builder that launches this subclass complete the type.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class AskTeacherActivity_
    extends AskTeacherActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Belongs to this activity alone; it only reaches onViewChanged because onCreate makes it
     * current before init_ registers the listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so a second putBean for the same class replaces the first, and getBean for a
     * class never stored gives null.
     */
    private final Map<Class<?>, Object> _aaHolder = new HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast: the class passed here must be the one used in putBean, or the caller
        // gets a ClassCastException at its assignment.
        return((T) _aaHolder.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        _aaHolder.put(clazz, bean);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Plain Activity lookup, so an id missing from the current layout comes back null;
        // onViewChanged checks clickable views for that before attaching listeners.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back whatever notifier was current so it can be put back once this
        // activity's setup is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run while onViewChangedNotifier_ is current, so that
        // registerOnViewChangedListener(this) lands on this activity's notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring here keeps listeners registered later by other objects off this activity's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the fields and then calls init().
        // Any later setContentView call rebinds and runs init() again.
        // The layout is set here only when super.onCreate has not already set a content view.
        ViewGroup contentFrame = findViewById(android.R.id.content);
        if ((contentFrame == null) || (contentFrame.getChildCount() == 0)) {
            setContentView(R.layout.ask_teacher_activity);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the new views already exist when
        // onViewChanged looks them up by id.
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
        weixinButton = ((Button) hasViews.internalFindViewById(R.id.btn_weixin));
        weixinText = ((TextView) hasViews.internalFindViewById(R.id.tv_weixin));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        weixinIcon = ((ImageView) hasViews.internalFindViewById(R.id.iv_weixin));
        // rl_left is not kept in a field; it only gets a click listener.
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The tapped view is passed through so onViewClick can tell rl_left from
                    // btn_weixin.
                    onViewClick(view);
                }

            }
            );
        }
        if (weixinButton!= null) {
            weixinButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }

            }
            );
        }
        if (weixinIcon!= null) {
            weixinIcon.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    onWeixinLongClick();
                    // Returning true marks the long press as handled.
                    return true;
                }
            }
            );
        }
        // Runs last, after every field and listener is in place, and again on each later
        // setContentView.
        init();
    }

    /**
     * The intent targets AskTeacherActivity_, so launching through this builder starts the wired
     * subclass rather than the bare superclass.
     */
    public static AskTeacherActivity_ .AskTeacherActivityBuilder intentBuilder(Context context) {
        return new AskTeacherActivity_ .AskTeacherActivityBuilder(context);
    }

    public static AskTeacherActivity_ .AskTeacherActivityBuilder intentBuilder(Fragment supportFragment) {
        return new AskTeacherActivity_ .AskTeacherActivityBuilder(supportFragment);
    }

    public static class AskTeacherActivityBuilder
        extends ActivityIntentBuilder<AskTeacherActivityBuilder>
    {

        /**
         * Stays null when the builder was made from a Context.
         */
        private Fragment fragment;

        public AskTeacherActivityBuilder(Context context) {
            super(context, AskTeacherActivity_.class);
        }

        public AskTeacherActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), AskTeacherActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result itself; an Activity context starts for result with
            // lastOptions; any other context starts plainly, so requestCode is dropped and no
            // result comes back.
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
