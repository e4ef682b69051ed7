/*
 * Connects LearningHistoryLsitActivity to the learn_history_list_activity layout. During onCreate
 * this activity registers on its own notifier while the superclass is created, then the previous
 * notifier is restored and the layout set. The resulting notification runs onViewChanged, which
 * assigns twelve view fields, wires the back click and finally calls init().
 * HistoryListIntentBuilder starts the activity from a Context or a Fragment.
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

public final class LearningHistoryLsitActivity_ extends LearningHistoryLsitActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Stores beans keyed by exact class; a missing class yields null, and a repeated put replaces
     * the earlier bean.
     */
    private final Map<Class<?>, Object> beans = new HashMap<>();

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans.get(clazz);
    }

    private void registerListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register with this activity's own notifier while the superclass is created
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(notifier);
        // Registers on the notifier just installed, so the layout set below reaches onViewChanged.
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before setContentView. This activity stays registered
        // on its own notifier, which setContentView uses directly.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.learn_history_list_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The assignments are unchecked; a field stays null when its id is absent from the layout.
        vTop = hasViews.internalFindViewById(R.id.v_top);
        ivHead = hasViews.internalFindViewById(R.id.iv_head);
        tvTitle = hasViews.internalFindViewById(R.id.tv_title);
        tvName = hasViews.internalFindViewById(R.id.tv_name);
        tvDate = hasViews.internalFindViewById(R.id.tv_date);
        tvTopicCount = hasViews.internalFindViewById(R.id.tv_topic_count);
        tvPracticeCount = hasViews.internalFindViewById(R.id.tv_practice_count);
        tvNoMore = hasViews.internalFindViewById(R.id.tv_no_more);
        rvContent = hasViews.internalFindViewById(R.id.rv_content);
        srlContent = hasViews.internalFindViewById(R.id.srl_content);
        llNull = hasViews.internalFindViewById(R.id.ll_null);
        cvRecord = hasViews.internalFindViewById(R.id.cv_record);
        // Only rl_left gets a click listener, and it is reached through this local variable rather
        // than a field.
        View view = hasViews.internalFindViewById(R.id.rl_left);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClick(v);
                }
            });
        }
        // init() comes after every field is set; any later setContentView call repeats the lookups
        // and init().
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
        // Notifying after the superclass sets the content lets onViewChanged find the new views;
        // all three overloads do the same.
        super.setContentView(layoutResID);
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
     * The builders target LearningHistoryLsitActivity_, so a launch goes through this binding.
     */
    public static HistoryListIntentBuilder intent(Context context) {
        return new HistoryListIntentBuilder(context);
    }

    public static HistoryListIntentBuilder intent(Fragment fragment) {
        return new HistoryListIntentBuilder(fragment);
    }

    public static class HistoryListIntentBuilder extends ActivityIntentBuilder<HistoryListIntentBuilder> {

        private Fragment fragment;

        public HistoryListIntentBuilder(Context context) {
            super(context, com.rennevio.ui.analysis.view.activity.LearningHistoryLsitActivity_.class);
        }

        /**
         * The fragment's host activity is the context, and the fragment itself is kept for
         * delivering the result.
         */
        public HistoryListIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), com.rennevio.ui.analysis.view.activity.LearningHistoryLsitActivity_.class);
            this.fragment = fragment;
        }


        /**
         * With a fragment, the result returns to it. With an Activity context, ActivityCompat uses
         * the stored options. Any other context starts the activity without a result and drops
         * requestCode.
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
