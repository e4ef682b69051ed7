/*
 * Extends NullActivity so that its one view field comes from the start_page_activity layout, and
 * offers an intent builder for starting it. onCreate swaps in this activity's notifier around the
 * parent's onCreate and then sets the layout. Each setContentView overload notifies that notifier,
 * whose callback binds vTop and calls init().
 */
package com.rennevio.ui.login.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;

public final class NullActivity_ extends NullActivity implements BeanHolder, HasViews, org.androidannotations.api.view.OnViewChangedListener {


    /**
     * Each setContentView overload sends through this, so onViewChanged runs once per layout
     * change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Class-keyed beans; later puts for one class overwrite, and unseen classes give null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Attaches to this activity's notifier because onCreate made it current first.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static NullActivity_.NullIntentBuilder intentFor(Context context) {
        return new NullActivity_.NullIntentBuilder(context);
    }

    public static NullActivity_.NullIntentBuilder intentForFragment(Fragment fragment) {
        return new NullActivity_.NullIntentBuilder(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T_> T_ getBean(Class<T_> type) {
        return (T_) beans_.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T_ extends android.view.View> T_ internalFindViewById(int id) {
        return (T_) findViewById(id);
    }


    /**
     * fragment_ being set decides the launch path in startForResult.
     */
    public static class NullIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<NullIntentBuilder> {

        private Fragment fragment_;

        public NullIntentBuilder(Context context) {
            super(context, NullActivity_.class);
        }

        public NullIntentBuilder(Fragment fragment) {
            // The intent is built with the fragment's host activity as the context.
            super(fragment.getActivity(), NullActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Fragment first, then Activity context with requestCode and lastOptions, else
         * startActivity, where no request code means no result.
         */
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keep the earlier notifier to restore it once the parent's onCreate is done.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // vTop stays null until this call binds it.
        setContentView(R.layout.start_page_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Sent after the layout is set, so vTop can be found.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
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
        // Null if v_top is absent from the current layout.
        vTop = hasViews.internalFindViewById(R.id.v_top);
        // Called after vTop is bound, and again on any later setContentView.
        init();
    }

    @Override
    public <T_> void putBean(Class<T_> beanClass, T_ bean) {
        beans_.put(beanClass, bean);
    }

}
