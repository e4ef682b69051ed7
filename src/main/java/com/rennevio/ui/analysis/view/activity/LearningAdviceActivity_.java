/*
 * Fills in the view fields and click handlers of LearningAdviceActivity from the
 * learn_advice_activity layout. onCreate registers this object on its own OnViewChangedNotifier
 * before any layout exists, then sets the layout. Every setContentView overload notifies that
 * notifier, which runs onViewChanged to look up the views, attach click listeners and call init()
 * last. A per-class bean map backs BeanHolder, and AdviceIntentBuilder launches this activity from
 * a Context or a Fragment.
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

public final class LearningAdviceActivity_ extends LearningAdviceActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Keyed by exact Class: a second putBean for the same class replaces the first, and getBean
     * returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans = new HashMap<>();

    @Override
    public <T> T getBean(Class<T> clazz) {
        // The cast is unchecked; the stored object is of type T only because putBean takes a
        // matching Class<T>.
        return (T) beans.get(clazz);
    }

    private void registerListener(Bundle bundle) {
        // Registers on whichever notifier is current at call time, which is why onCreate installs
        // its own notifier first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register with this activity's own notifier while the superclass is created
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(notifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations made elsewhere from landing
        // on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This must follow registration: setting the layout triggers notifyViewChanged, and a
        // listener added afterwards would miss it, leaving the fields unassigned and init()
        // uncalled.
        setContentView(R.layout.learn_advice_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the layout lacks that id; these fields are stored without
        // any check.
        tvApe = hasViews.internalFindViewById(R.id.tv_ape);
        tvGoal = hasViews.internalFindViewById(R.id.tv_goal);
        tvGrade = hasViews.internalFindViewById(R.id.tv_grade);
        tvTitle = hasViews.internalFindViewById(R.id.tv_title);
        tvContact = hasViews.internalFindViewById(R.id.tv_contact);
        tvShare = hasViews.internalFindViewById(R.id.tv_share);
        ivAi = hasViews.internalFindViewById(R.id.iv_ai);
        ivGoal = hasViews.internalFindViewById(R.id.iv_goal);
        ivGrade = hasViews.internalFindViewById(R.id.iv_grade);
        ivGoalS = hasViews.internalFindViewById(R.id.iv_goal_s);
        ivGradeS = hasViews.internalFindViewById(R.id.iv_grade_s);
        ivCover = hasViews.internalFindViewById(R.id.iv_cover);
        ivRight = hasViews.internalFindViewById(R.id.iv_right);
        rvsContent = hasViews.internalFindViewById(R.id.rvs_content);
        rlGoal = hasViews.internalFindViewById(R.id.rl_goal);
        rlGrade = hasViews.internalFindViewById(R.id.rl_grade);
        rlRight = hasViews.internalFindViewById(R.id.rl_right);
        rlContact = hasViews.internalFindViewById(R.id.rl_contact);
        vTop = hasViews.internalFindViewById(R.id.v_top);
        cvTitle = hasViews.internalFindViewById(R.id.cv_title);
        cvVip = hasViews.internalFindViewById(R.id.cv_vip);
        llHeader = hasViews.internalFindViewById(R.id.ll_header);
        llBtn = hasViews.internalFindViewById(R.id.ll_btn);
        llGrade = hasViews.internalFindViewById(R.id.ll_grade);
        llAsk = hasViews.internalFindViewById(R.id.ll_ask);
        ivBack = hasViews.internalFindViewById(R.id.iv_back);
        View view = hasViews.internalFindViewById(R.id.rl_left);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLeftClick(view);
                }
            });
        }
        // Listeners go only on views that were found, so a missing id just leaves that action
        // without a trigger.
        if (cvVip != null) {
            cvVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onVipClick(view);
                }
            });
        }
        // rl_right and ll_grade both lead to onGradeClick; only the back and VIP handlers receive
        // the clicked view.
        if (rlRight != null) {
            rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onGradeClick();
                }
            });
        }
        if (llGrade != null) {
            llGrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onGradeClick();
                }
            });
        }
        if (llAsk != null) {
            llAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAskClick();
                }
            });
        }
        if (tvContact != null) {
            tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onContactClick();
                }
            });
        }
        // This runs after all fields and listeners are set. Because each setContentView overload
        // notifies, setting content again repeats the lookups, adds fresh listeners and calls
        // init() again.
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
        // Notifying after super.setContentView means the new views already exist when
        // onViewChanged looks them up.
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
     * Targets LearningAdviceActivity_ rather than its superclass, so a launch goes through this
     * binding.
     */
    public static AdviceIntentBuilder intent(Context context) {
        return new AdviceIntentBuilder(context);
    }

    public static AdviceIntentBuilder intent(Fragment fragment) {
        return new AdviceIntentBuilder(fragment);
    }

    public static class AdviceIntentBuilder extends ActivityIntentBuilder<AdviceIntentBuilder> {

        private Fragment fragment;

        public AdviceIntentBuilder(Context context) {
            super(context, com.rennevio.ui.analysis.view.activity.LearningAdviceActivity_.class);
        }

        /**
         * The fragment's host activity serves as the context, and the fragment is kept so the
         * result goes back to it.
         */
        public AdviceIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), com.rennevio.ui.analysis.view.activity.LearningAdviceActivity_.class);
            this.fragment = fragment;
        }


        /**
         * Launches through the fragment when one was given. Otherwise it uses ActivityCompat with
         * any stored options when the context is an Activity. Any other context gets plain
         * startActivity, where requestCode is dropped and no result returns.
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
