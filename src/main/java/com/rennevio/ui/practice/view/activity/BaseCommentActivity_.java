/*
 * Wraps BaseCommentActivity so its fields and click handlers are bound and its @AfterViews init()
 * runs whenever a content view is set. onCreate makes this activity's notifier current, registers
 * the activity on it, runs the superclass onCreate, restores the old notifier and then always sets
 * base_comment_activity. Each setContentView overload calls super and then notifies, which lands
 * in onViewChanged. A class-keyed bean map and an intent builder that starts this subclass round
 * out the type.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.weight.FixGridLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseCommentActivity_
    extends BaseCommentActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Only reaches onViewChanged because onCreate installs it before init_ registers this
     * activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class; storing the same class again overwrites it.
     */
    private final Map<Class<?>, Object> _aaHolder = new HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        // Gives null for a class never stored; the cast is unchecked.
        return((T) _aaHolder.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        _aaHolder.put(clazz, bean);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Plain findViewById, so an id absent from the layout yields null.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previously current notifier so it can be reinstated afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration must happen while onViewChangedNotifier_ is current so it is this activity
        // that gets notified.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set without checking for an existing content view, so a layout set in super.onCreate is
        // replaced and onViewChanged runs again.
        setContentView(R.layout.base_comment_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super means the views are in place before they are looked up.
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
        // init() uses titleView, contentEdit and tagGrid straight away, so the layout needs these
        // ids.
        contentEdit = ((EditText) hasViews.internalFindViewById(R.id.et_content));
        tagGrid = ((FixGridLayout) hasViews.internalFindViewById(R.id.fgl_content));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        submitButton = ((Button) hasViews.internalFindViewById(R.id.btn_creat));
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // rl_left is not stored in a field; it only triggers onBackClick.
                    onBackClick();
                }

            }
            );
        }
        if (submitButton!= null) {
            submitButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Routes btn_creat taps to onSubmitClick, where the one-second guard and the
                    // text and tag checks apply.
                    onSubmitClick();
                }

            }
            );
        }
        // init() reads the intent extras, builds the presenter and fills the tag grid, so it runs
        // only after every field is bound.
        init();
    }

    public static BaseCommentActivity_ .BaseCommentActivityBuilder intentBuilder(Context context) {
        return new BaseCommentActivity_ .BaseCommentActivityBuilder(context);
    }

    public static BaseCommentActivity_ .BaseCommentActivityBuilder intentBuilder(Fragment supportFragment) {
        return new BaseCommentActivity_ .BaseCommentActivityBuilder(supportFragment);
    }

    public static class BaseCommentActivityBuilder
        extends ActivityIntentBuilder<BaseCommentActivityBuilder>
    {

        private Fragment fragment;

        public BaseCommentActivityBuilder(Context context) {
            super(context, BaseCommentActivity_.class);
        }

        public BaseCommentActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), BaseCommentActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment-built starter returns the result to the fragment; an Activity context
            // uses ActivityCompat with lastOptions; any other context starts without a result,
            // ignoring requestCode.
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
