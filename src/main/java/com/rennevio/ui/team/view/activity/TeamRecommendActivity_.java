/*
 * Binds the team-recommendation screen on top of TeamRecommendActivity. onCreate registers this
 * activity with its own view-change notifier, runs the parent's onCreate, and loads
 * team_recommend_activity only if the content area is still empty. Either way, a setContentView
 * call fires the notifier. Its onViewChanged fills the header, refresh layout, list and title
 * fields, wires the left tap to onLeftClicked and calls init(). A class-keyed bean map and a
 * nested intent builder complete the class.
 */
package com.rennevio.ui.team.view.activity;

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
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeamRecommendActivity_
    extends TeamRecommendActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * putBean overwrites per class; getBean returns null for classes never stored.
     */
    private final Map<Class<?> , Object> beanMap_ = new HashMap<> ();

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static TeamRecommendActivityBuilder intentBuilder(Context context) {
        return new TeamRecommendActivityBuilder(context);
    }

    public static TeamRecommendActivityBuilder intentBuilder(Fragment fragment) {
        return new TeamRecommendActivityBuilder(fragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return((T) beanMap_.get(beanClass));
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the static registration below lands on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the displaced notifier once registration and the parent's setup are done.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent's onCreate only when the parent set no content itself.
        android.view.ViewGroup contentRoot = findViewById(android.R.id.content);
        // Example: if the parent's onCreate called setContentView, the override here already
        // notified this activity, running onViewChanged and init(). The content root then has at
        // least 1 child, so a second load is skipped; it would bind and call init() again. With 0
        // children the layout is set now. A null root is treated as empty.
        if (contentRoot == null || contentRoot.getChildCount() == 0) {
            setContentView(R.layout.team_recommend_activity);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No cast is needed here because the generic return type is inferred from vTop's declared
        // type.
        vTop = hasViews.internalFindViewById(R.id.v_top);
        llHeader = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_header);
        srlContent = (com.scwang.smart.refresh.layout.SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content);
        rvContent = (androidx.recyclerview.widget.RecyclerView) hasViews.internalFindViewById(R.id.rv_content);
        tvTitle = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_title);
        android.view.View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamRecommendActivity_.this.onLeftClicked();
                }

            }
            );
        }
        // Runs after the lookups and the single listener, once per setContentView call.
        init();
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beanMap_.put(beanClass, bean);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any setContentView, including one made by the parent during onCreate, notifies and so
        // triggers binding.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class TeamRecommendActivityBuilder
        extends ActivityIntentBuilder<TeamRecommendActivityBuilder>
    {

        private Fragment fragment_;

        public TeamRecommendActivityBuilder(Context context) {
            super(context, TeamRecommendActivity_.class);
        }

        /**
         * The launch goes through the fragment, an Activity with options, or a plain start; only
         * the first two can deliver a result for requestCode.
         */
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

        public TeamRecommendActivityBuilder(Fragment fragment) {
            // The fragment's activity supplies the context, so the fragment must be attached.
            super(fragment.getActivity(), TeamRecommendActivity_.class);
            fragment_ = fragment;
        }

    }

}
