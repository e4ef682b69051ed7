/*
 * Subclasses MachineDownLoadActivity to inflate machine_download_activity, bind three views into
 * inherited fields, route the rl_left click to Z1, and then call init. onCreate swaps in this
 * activity's own notifier, registers itself, runs the base onCreate, restores the earlier
 * notifier, and then sets the content view. Each setContentView overload fires the notifier, so
 * binding follows layout attachment. The nested builder creates and starts an Intent for this
 * subclass.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MachineDownLoadActivity_ extends MachineDownLoadActivity implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * onCreate registers this activity on this notifier, and setContentView fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean map keyed by class; putting a class twice keeps only the last value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static MachineDownLoadActivityBuilder intentFor(Context context) {
        return new MachineDownLoadActivityBuilder(context);
    }

    public static MachineDownLoadActivityBuilder intentFor(Fragment fragment) {
        return new MachineDownLoadActivityBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier notifier is kept so that the registration below lands on this instance's
        // notifier, and the shared one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the base onCreate, so views are bound and init is called only once it has
        // finished.
        setContentView(R.layout.machine_download_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after attaching the layout, because lookups made before that would all return
        // null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        n = (MySlidingTabLayout) hasViews.internalFindViewById(R.id.sl_title);
        o = (ViewPager) hasViews.internalFindViewById(R.id.vp_content);
        p = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);

        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Z1 takes no arguments, so the clicked view is not passed on.
                    MachineDownLoadActivity_.this.Z1();
                }
            });
        }

        // Called on every setContentView, so init runs again if the content view is replaced.
        init();
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public <T> void putBean(Class<T> beanClazz, T bean) {
        beans_.put(beanClazz, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClazz) {
        return (T) beans_.get(beanClazz);
    }

    public static class MachineDownLoadActivityBuilder
        extends ActivityIntentBuilder<MachineDownLoadActivityBuilder> {

        private Fragment fragment_;

        public MachineDownLoadActivityBuilder(Context context) {
            super(context, MachineDownLoadActivity_.class);
        }

        public MachineDownLoadActivityBuilder(Fragment fragment) {
            // The fragment has to be attached when the builder is made, because getActivity is
            // read now and becomes the builder's context.
            super(fragment.getActivity(), MachineDownLoadActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
