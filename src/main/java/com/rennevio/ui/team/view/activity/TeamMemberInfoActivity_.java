/*
 * Binds the team-member detail screen on top of TeamMemberInfoActivity. onCreate puts this
 * activity on a private view-change notifier and loads team_member_activity. That triggers
 * onViewChanged, which fills the many inherited text, layout, list and image fields, routes taps
 * and finally calls init(). Every setContentView overload fires the notifier, so the binding pass
 * repeats whenever content is replaced. A class-keyed map backs putBean and getBean. The nested
 * builder launches this subclass from a Context or an attached Fragment.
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

public final class TeamMemberInfoActivity_
    extends TeamMemberInfoActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Private to this instance; onCreate makes it the current notifier just long enough to
     * register this activity on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One entry per class: getBean on an absent key yields null, and putBean on a present key
     * replaces the entry.
     */
    private final Map<Class<?> , Object> beanMap_ = new HashMap<> ();

    private void registerViewListener(Bundle savedInstanceState) {
        // savedInstanceState is unused; the registration's effect depends entirely on which
        // notifier is current when it runs.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static TeamMemberInfoActivityBuilder intentBuilder(Context context) {
        return new TeamMemberInfoActivityBuilder(context);
    }

    public static TeamMemberInfoActivityBuilder intentBuilder(Fragment fragment) {
        return new TeamMemberInfoActivityBuilder(fragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return((T) beanMap_.get(beanClass));
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Returns null for ids absent from the loaded layout; the listener code in onViewChanged
        // skips such views.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, kept here so it can be reinstated
        // after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        // No layout exists yet while the parent's onCreate runs, so any use of the view fields
        // there would see null.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Sets team_member_activity and, through the notifier, runs the binding in onViewChanged.
        setContentView(R.layout.team_member_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's declared type; a missing id yields null rather than a
        // cast failure.
        tvTitle = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvName = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_name);
        tvLikeCommun = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_like_commun);
        tvExamDate = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_exam_date);
        tvExamAddress = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_exam_address);
        tvDays = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_days);
        tvPosition = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_position);
        tvTodayCount = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_today_count);
        tvYestodayCount = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_yestoday_count);
        tvGoal = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_goal);
        tvShowHide = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_show_hide);
        tvHistory = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_history);
        tvJoinDate = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_join_date);
        tvDate = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_date);
        tvCount = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_count);
        llTodayNull = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_today_null);
        llTodayData = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_today_data);
        rvMoreHistory = (com.rennevio.weight.RecycleViewScroll) hasViews.internalFindViewById(R.id.rv_more_history);
        rvHistory = (com.rennevio.weight.RecycleViewScroll) hasViews.internalFindViewById(R.id.rv_history);
        ivHead = (android.widget.ImageView) hasViews.internalFindViewById(R.id.iv_head);
        ivRight = (android.widget.ImageView) hasViews.internalFindViewById(R.id.iv_right);
        // These three containers are not kept as fields; they are looked up here only to receive
        // listeners.
        android.view.View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        android.view.View view_rl_show_hide = hasViews.internalFindViewById(R.id.rl_show_hide);
        android.view.View view_rl_right = hasViews.internalFindViewById(R.id.rl_right);
        // All three click targets, including rl_left, go to the single onViewClicked, which must
        // distinguish them by the view argument.
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamMemberInfoActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (view_rl_show_hide!= null) {
            view_rl_show_hide.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamMemberInfoActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (view_rl_right!= null) {
            view_rl_right.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamMemberInfoActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        // Called once per binding pass after every field and listener is set, so init() sees each
        // view resolved when the layout contains it.
        init();
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beanMap_.put(beanClass, bean);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows super so the new hierarchy is in place when onViewChanged searches
        // it.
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

    /**
     * Builds an intent for TeamMemberInfoActivity_.
     */
    public static class TeamMemberInfoActivityBuilder
        extends ActivityIntentBuilder<TeamMemberInfoActivityBuilder>
    {

        private Fragment fragment_;

        public TeamMemberInfoActivityBuilder(Context context) {
            super(context, TeamMemberInfoActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Result routing goes to the fragment first, then to an Activity context with
            // lastOptions, then to plain startActivity for any other context, where requestCode
            // has no effect.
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

        public TeamMemberInfoActivityBuilder(Fragment fragment) {
            // Takes the fragment's activity as context; fragment_ is set afterwards and switches
            // startForResult to the fragment path.
            super(fragment.getActivity(), TeamMemberInfoActivity_.class);
            fragment_ = fragment;
        }

    }

}
