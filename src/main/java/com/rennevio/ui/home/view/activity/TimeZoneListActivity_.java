/*
 * Attaches the time_zone_list_activity layout to TimeZoneListActivity's fields and its back
 * handler, and provides builders to open the screen. onCreate makes this object's notifier
 * current, registers itself on it, runs the parent onCreate, reinstates the prior notifier and
 * sets the layout. That call reaches onViewChanged, which assigns tvTitle, tvArea, viewDivide and
 * rvContent, sends rl_left taps to onLeftClick and ends with init(). getBean and putBean share a
 * class-keyed map.
 */
package com.rennevio.ui.home.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeZoneListActivity_
        extends TimeZoneListActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beanMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in registerViewListener is static, so this instance's notifier must be
        // current before it runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The saved notifier goes back once the parent onCreate has finished.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The parent onCreate runs before any view is bound, so rvContent and the text fields are
        // still null there.
        setContentView(R.layout.time_zone_list_activity);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Any new content triggers a full rebind, a fresh rl_left listener and another init().
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static TimeZoneListActivity_.TimeZoneListIntentBuilder intent(Context context) {
        return new TimeZoneListActivity_.TimeZoneListIntentBuilder(context);
    }

    public static TimeZoneListActivity_.TimeZoneListIntentBuilder intent(Fragment supportFragment) {
        return new TimeZoneListActivity_.TimeZoneListIntentBuilder(supportFragment);
    }

    @Override
    public < T > T getBean(Class<T> theClass) {
        // Yields null if no bean of that class was put.
        return((T) beanMap.get(theClass));
    }

    @Override
    public < T > void putBean(Class<T> theClass, T bean) {
        // Storing again under the same class replaces the bean.
        beanMap.put(theClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvArea = (TextView) hasViews.internalFindViewById(R.id.tv_area);
        // viewDivide is held as a plain View, so no cast is applied.
        viewDivide = hasViews.internalFindViewById(R.id.view_divide);
        // rv_content must be a RecyclerView or this cast throws.
        rvContent = (RecyclerView) hasViews.internalFindViewById(R.id.rv_content);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // Skipped when the layout has no rl_left, leaving onLeftClick unreachable.
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLeftClick();
                }
            });
        }
        // init() follows all four field assignments and the listener.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the caller's cast catches a wrong type.
        return((T) findViewById(id));
    }

    public static class TimeZoneListIntentBuilder
            extends ActivityIntentBuilder<TimeZoneListActivity_.TimeZoneListIntentBuilder> {

        private Fragment fragment_;

        public TimeZoneListIntentBuilder(Context context) {
            super(context, TimeZoneListActivity_.class);
        }

        public TimeZoneListIntentBuilder(Fragment fragment) {
            // The host activity from getActivity() becomes the context; the fragment is stored for
            // result delivery.
            super(fragment.getActivity(), TimeZoneListActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A stored fragment takes priority so the result returns to it.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // Without an Activity there is nowhere to return a result, so the request code
                    // is dropped.
                    context.startActivity(intent);
                }
            }
            // Gives the caller a hook for a transition on the same context.
            return new PostActivityStarter(context);
        }

    }

}
