/*
 * Connects LearningHistoryActivity to the learn_history_activity layout. onCreate registers this
 * activity on its own notifier around super.onCreate, then sets the layout. That setContentView
 * call notifies, so onViewChanged assigns eight view fields, wires the back click and calls
 * init(). HistoryIntentBuilder launches the activity.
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

public final class LearningHistoryActivity_ extends LearningHistoryActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Holds one bean per exact class; a lookup of a class that was never put returns null.
     */
    private final Map<Class<?>, Object> beans = new HashMap<>();

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans.get(clazz);
    }

    private void registerListener(Bundle bundle) {
        // This works only because onCreate has made this activity's notifier current before
        // calling it.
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
        // Setting the layout after registration is what triggers onViewChanged; reversing the
        // order would skip the binding and init().
        setContentView(R.layout.learn_history_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null, since these assignments are
        // unchecked.
        vTop = hasViews.internalFindViewById(R.id.v_top);
        tvTitle = hasViews.internalFindViewById(R.id.tv_title);
        tvNull = hasViews.internalFindViewById(R.id.tv_null);
        tvNoMore = hasViews.internalFindViewById(R.id.tv_no_more);
        ivNull = hasViews.internalFindViewById(R.id.iv_null);
        llNull = hasViews.internalFindViewById(R.id.ll_null);
        srlContent = hasViews.internalFindViewById(R.id.srl_content);
        rvContent = hasViews.internalFindViewById(R.id.rv_content);
        // The back target rl_left is not kept as a field, and it is the only view given a listener
        // here.
        View view = hasViews.internalFindViewById(R.id.rl_left);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClick(v);
                }
            });
        }
        // init() follows all lookups and the listener, and it runs again if content is set through
        // any overload.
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
        // The notification comes after the superclass sets the content, so the views exist when
        // onViewChanged runs.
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
     * The factories return a builder aimed at LearningHistoryActivity_, so the binding above runs
     * on launch.
     */
    public static HistoryIntentBuilder intent(Context context) {
        return new HistoryIntentBuilder(context);
    }

    public static HistoryIntentBuilder intent(Fragment fragment) {
        return new HistoryIntentBuilder(fragment);
    }

    public static class HistoryIntentBuilder extends ActivityIntentBuilder<HistoryIntentBuilder> {

        private Fragment fragment;

        public HistoryIntentBuilder(Context context) {
            super(context, com.rennevio.ui.analysis.view.activity.LearningHistoryActivity_.class);
        }

        /**
         * Keeps the fragment so startForResult can deliver the result to it; its host activity is
         * the context.
         */
        public HistoryIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), com.rennevio.ui.analysis.view.activity.LearningHistoryActivity_.class);
            this.fragment = fragment;
        }


        /**
         * Prefers the fragment, then an Activity context with the stored options; a plain Context
         * starts the activity without a result and ignores requestCode.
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
