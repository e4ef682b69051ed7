/*
 * Subclass of StartPageActivity that sets the start_page_activity layout in onCreate. Through its
 * registered OnViewChangedNotifier, the layout change triggers onViewChanged, which binds the
 * single v_top view and calls init. The bean map serves BeanHolder lookups, and the nested builder
 * opens this class from a Context or a fragment.
 */
package com.rennevio.ui.login.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Silences the NonConstantResourceId lint check for the whole class.
 */
@SuppressLint("NonConstantResourceId")
public final class StartPageActivity_
    extends StartPageActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Null when nothing was stored for the class; the unchecked cast only fails where the
        // caller uses the value.
        return ((T) this.beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration attaches to the currently installed static notifier, so it must sit between
        // this swap and the restore two lines below.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Still reaches onViewChanged after the restore, because the overloads notify the
        // instance's own notifier field.
        setContentView(R.layout.start_page_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only v_top is bound and no click handlers are attached, so init works with this one view
        // field.
        vTop = hasViews.internalFindViewById(R.id.v_top);
        init();
    }

    private void registerViewChangedListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // An unchecked cast, so a mismatched target type throws ClassCastException at the caller's
        // assignment.
        return ((T) findViewById(id));
    }

    public static StartPageActivity_.StartPageIntentBuilder newIntentBuilder(Context context) {
        return new StartPageActivity_.StartPageIntentBuilder(context);
    }

    /**
     * Unlike the Context factory, this one keeps the fragment so a later startForResult delivers
     * the result to it.
     */
    public static StartPageActivity_.StartPageIntentBuilder newIntentBuilderForFragment(Fragment fragment) {
        return new StartPageIntentBuilder(fragment);
    }

    public static class StartPageIntentBuilder
        extends ActivityIntentBuilder<StartPageActivity_.StartPageIntentBuilder>
    {

        private Fragment fragment_;

        public StartPageIntentBuilder(Context context) {
            super(context, StartPageActivity_.class);
        }

        public StartPageIntentBuilder(Fragment fragment) {
            // The fragment's host activity becomes the builder's context.
            super(fragment.getActivity(), StartPageActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result itself; an Activity context goes through ActivityCompat
            // with lastOptions; any other Context just starts the activity, and requestCode is
            // ignored.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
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
