/*
 * Binds the views and click handlers of LearningCenterActivity from the learn_center_activity
 * layout. onCreate puts this activity's own notifier in place, registers itself, lets the
 * superclass create and restores the previous notifier. Only then does it set the layout, whose
 * setContentView call notifies and so runs onViewChanged; that assigns the view fields, wires
 * three click targets and ends with init(). CenterIntentBuilder starts the activity from a Context
 * or a Fragment.
 */
package com.rennevio.ui.analysis.view.activity;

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

public final class LearningCenterActivity_ extends LearningCenterActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Holds beans by exact class; getBean gives null for any class not put, and a repeated putBean
     * overwrites the earlier bean.
     */
    private final Map<Class<?>, Object> beans = new HashMap<>();

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans.get(clazz);
    }

    private void registerListener(Bundle bundle) {
        // Registration targets the notifier that is current at this moment, so it must run between
        // the two replaceNotifier calls.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register with this activity's own notifier while the superclass is created
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(notifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called last so the listener is already registered when the layout's notification fires.
        setContentView(R.layout.learn_center_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids absent from the layout; these assignments keep whatever
        // comes back.
        vTop = hasViews.internalFindViewById(R.id.v_top);
        rlVip = hasViews.internalFindViewById(R.id.rl_vip);
        llHeader = hasViews.internalFindViewById(R.id.ll_header);
        tvDetail = hasViews.internalFindViewById(R.id.tv_detail);
        tvTitle = hasViews.internalFindViewById(R.id.tv_title);
        tvCenterTitle = hasViews.internalFindViewById(R.id.tv_center_title);
        obvView = hasViews.internalFindViewById(R.id.obv_view);
        slTitle = hasViews.internalFindViewById(R.id.sl_title);
        slTitleTop = hasViews.internalFindViewById(R.id.sl_title_top);
        viewPager = hasViews.internalFindViewById(R.id.viewPager);
        cvAcc = hasViews.internalFindViewById(R.id.cv_acc);
        tvInform = hasViews.internalFindViewById(R.id.tv_inform);
        tvBtn = hasViews.internalFindViewById(R.id.tv_btn);
        // rl_advice is needed only for its click, so it stays in a local variable that is then
        // reused for rl_left.
        View view = hasViews.internalFindViewById(R.id.rl_advice);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdviceClick();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.rl_left);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClick(v);
                }
            });
        }
        // cv_acc is both stored as a field and given a listener, with the same null guard as the
        // other two.
        if (cvAcc != null) {
            cvAcc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAccClick();
                }
            });
        }
        // This is the last step, so init() runs with every field assigned; another setContentView
        // call would run this whole method and init() again.
        init();
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans.put(clazz, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the superclass has placed the new content, so the lookups
        // find the fresh views.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    /**
     * Both factories aim at LearningCenterActivity_, so launches go through the binding above.
     */
    public static CenterIntentBuilder intent(Context context) {
        return new CenterIntentBuilder(context);
    }

    public static CenterIntentBuilder intent(Fragment fragment) {
        return new CenterIntentBuilder(fragment);
    }

    public static class CenterIntentBuilder extends ActivityIntentBuilder<CenterIntentBuilder> {

        private Fragment fragment;

        public CenterIntentBuilder(Context context) {
            super(context, com.rennevio.ui.analysis.view.activity.LearningCenterActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the context and remembers the fragment for routing
         * the result.
         */
        public CenterIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), com.rennevio.ui.analysis.view.activity.LearningCenterActivity_.class);
            this.fragment = fragment;
        }


        /**
         * The fragment is tried first, so results reach its onActivityResult. Otherwise an
         * Activity context starts for a result with the stored options. Any other context just
         * starts the activity, and the request code is lost.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
