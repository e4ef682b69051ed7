/*
 * Binds the team home screen on top of TeamMainActivity. onCreate registers this activity with its
 * own notifier, then setContentView with team_main_activity fires it. onViewChanged fills the
 * inherited view fields, including two RecycleViewScroll lists and a ConvenientBanner, attaches
 * click handlers and calls init(). putBean and getBean share one class-keyed map. The nested
 * builder starts this subclass from a Context or a Fragment.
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

public final class TeamMainActivity_
    extends TeamMainActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Listeners attach to this notifier only while onCreate holds it as the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean storage keyed by class; a second putBean for the same class overwrites the first.
     */
    private final Map<Class<?> , Object> beanMap_ = new HashMap<> ();

    private void registerViewListener(Bundle savedInstanceState) {
        // Static call: the target is the current notifier, which is why onCreate swaps in
        // onViewChangedNotifier_ first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static TeamMainActivityBuilder intentBuilder(Context context) {
        return new TeamMainActivityBuilder(context);
    }

    public static TeamMainActivityBuilder intentBuilder(Fragment fragment) {
        return new TeamMainActivityBuilder(fragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when nothing was stored for beanClass; the cast to T is not checked.
        return((T) beanMap_.get(beanClass));
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: replace, register, run the parent, restore. Registering outside this
        // window would attach to a different notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers the first binding pass; before it, including throughout
        // super.onCreate, every view field is still null.
        setContentView(R.layout.team_main_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvTitle = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvMine = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_mine);
        // tvShowMore is both kept as a field and wired below as a click target, so its null check
        // tests the field itself.
        tvShowMore = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_show_more);
        vTop = (android.view.View) hasViews.internalFindViewById(R.id.v_top);
        llHeader = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_header);
        rvsMyTeam = (com.rennevio.weight.RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_my_team);
        rvsRecommendTeam = (com.rennevio.weight.RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_recommend_team);
        cbBanner = (com.bigkoo.convenientbanner.ConvenientBanner) hasViews.internalFindViewById(R.id.cb_banner);
        llNull = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_null);
        android.view.View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        android.view.View view_rl_recommend = hasViews.internalFindViewById(R.id.rl_recommend);
        android.view.View view_ll_creat_team = hasViews.internalFindViewById(R.id.ll_creat_team);
        android.view.View view_ll_search_team = hasViews.internalFindViewById(R.id.ll_search_team);
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamMainActivity_.this.onLeftClicked();
                }

            }
            );
        }
        // rl_recommend and tvShowMore have dedicated handlers, while ll_creat_team and
        // ll_search_team share onViewClicked and are told apart by the view passed in.
        if (view_rl_recommend!= null) {
            view_rl_recommend.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamMainActivity_.this.onRecommendClicked();
                }

            }
            );
        }
        if (tvShowMore!= null) {
            tvShowMore.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamMainActivity_.this.onShowMoreClicked();
                }

            }
            );
        }
        if (view_ll_creat_team!= null) {
            view_ll_creat_team.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamMainActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (view_ll_search_team!= null) {
            view_ll_search_team.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TeamMainActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        // Runs after all bindings; a repeat setContentView repeats the lookups and this call.
        init();
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beanMap_.put(beanClass, bean);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so any content replacement rebinds the fields.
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
     * Intent builder bound to TeamMainActivity_, reached through the static intentBuilder
     * factories.
     */
    public static class TeamMainActivityBuilder
        extends ActivityIntentBuilder<TeamMainActivityBuilder>
    {

        private Fragment fragment_;

        public TeamMainActivityBuilder(Context context) {
            super(context, TeamMainActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is checked first, so its onActivityResult gets the reply. Otherwise an
            // Activity context starts for result with lastOptions, and a non-Activity context
            // falls back to startActivity, losing requestCode.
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

        public TeamMainActivityBuilder(Fragment fragment) {
            // The context is the fragment's activity, which is only available while the fragment
            // is attached.
            super(fragment.getActivity(), TeamMainActivity_.class);
            fragment_ = fragment;
        }

    }

}
