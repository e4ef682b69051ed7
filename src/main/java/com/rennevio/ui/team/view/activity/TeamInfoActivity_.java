/*
 * Binds the team-info screen on top of TeamInfoActivity. onCreate registers the activity with its
 * own view-change notifier and then loads team_info_activity. Every setContentView call fires that
 * notifier, whose callback onViewChanged looks up views into inherited fields, wires click
 * handlers and runs init() last. A class-keyed map holds beans set through putBean and read
 * through getBean. The nested builder makes the intent that starts this subclass from a Context or
 * a Fragment, and picks who receives the result.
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

public final class TeamInfoActivity_
    extends TeamInfoActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; listeners attach to it only while onCreate holds it as the current
     * notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class: putBean under an existing key replaces the earlier bean, and
     * getBean for a class never stored returns null.
     */
    private final Map<Class<?> , Object> beanMap_ = new HashMap<> ();

    /**
     * The static registration goes to whichever notifier is current, so it only reaches
     * onViewChangedNotifier_ when called between the two replaceNotifier calls in onCreate.
     */
    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static TeamInfoActivityBuilder intentBuilder(Context context) {
        return new TeamInfoActivityBuilder(context);
    }

    public static TeamInfoActivityBuilder intentBuilder(Fragment fragment) {
        return new TeamInfoActivityBuilder(fragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return((T) beanMap_.get(beanClass));
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Searches the current content view and returns null for ids the loaded layout lacks; the
        // null checks in onViewChanged depend on that.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current and keeps the prior one so it can be restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        // The parent's onCreate runs before any layout is set, so the view fields are still
        // unbound during it.
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations elsewhere off this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Loading the layout is what fires notifyViewChanged, and through it onViewChanged and
        // init(), so nothing is bound until this line.
        setContentView(R.layout.team_info_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null, since casting null succeeds.
        tvTeamName = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_team_name);
        tvIntroduction = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_introduction);
        tvJoinPerson = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_join_person);
        tvMemberCount = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_member_count);
        tvTitle = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_title);
        rvsContent = (com.rennevio.weight.RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_content);
        vTop = (android.view.View) hasViews.internalFindViewById(R.id.v_top);
        llHeader = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_header);
        ivMore = (android.widget.ImageView) hasViews.internalFindViewById(R.id.iv_more);
        ivRight = (android.widget.ImageView) hasViews.internalFindViewById(R.id.iv_right);
        android.view.View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        android.view.View view_rl_right = hasViews.internalFindViewById(R.id.rl_right);
        android.view.View view_rl_team_name = hasViews.internalFindViewById(R.id.rl_team_name);
        android.view.View view_rl_introduction = hasViews.internalFindViewById(R.id.rl_introduction);
        android.view.View view_rl_team_join = hasViews.internalFindViewById(R.id.rl_team_join);
        android.view.View view_btn_sure = hasViews.internalFindViewById(R.id.btn_sure);
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamInfoActivity_.this.onLeftClicked();
                }

            }
            );
        }
        if (view_rl_right!= null) {
            view_rl_right.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamInfoActivity_.this.onRightClicked();
                }

            }
            );
        }
        // This view, rl_introduction, rl_team_join and btn_sure all call onViewClicked, which gets
        // the tapped view as its only way to tell the four apart.
        if (view_rl_team_name!= null) {
            view_rl_team_name.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamInfoActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (view_rl_introduction!= null) {
            view_rl_introduction.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamInfoActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (view_rl_team_join!= null) {
            view_rl_team_join.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamInfoActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (view_btn_sure!= null) {
            view_btn_sure.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamInfoActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        // init() runs after all fields and listeners are set; because every setContentView
        // overload notifies, any later setContentView call reruns this method and init() again.
        init();
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beanMap_.put(beanClass, bean);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super has installed the view lets onViewChanged find views in the new
        // hierarchy.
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
     * Targets TeamInfoActivity_ so that a launch gets the bound subclass rather than
     * TeamInfoActivity itself.
     */
    public static class TeamInfoActivityBuilder
        extends ActivityIntentBuilder<TeamInfoActivityBuilder>
    {

        private Fragment fragment_;

        public TeamInfoActivityBuilder(Context context) {
            super(context, TeamInfoActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result in its own onActivityResult; an Activity context goes
            // through ActivityCompat with the builder's lastOptions; any other context uses plain
            // startActivity, which drops requestCode so no result returns.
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

        public TeamInfoActivityBuilder(Fragment fragment) {
            // The host activity becomes the context, so the fragment must already be attached when
            // this runs.
            super(fragment.getActivity(), TeamInfoActivity_.class);
            fragment_ = fragment;
        }

    }

}
