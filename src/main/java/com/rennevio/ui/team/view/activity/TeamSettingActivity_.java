/*
 * Builds the team settings screen on top of TeamSettingActivity. onCreate sets the layout, and the
 * view-changed notification runs onViewChanged, which fills the inherited text and header fields,
 * attaches click handlers and finally calls init(). Clicks fall into two groups. The back area,
 * date, address, community and submit views all go to onActionClick. The total, listen, read,
 * speak and write rows all go to onSkillClick. Each handler receives the clicked view, since
 * several views share it. TeamSettingIntentBuilder opens the screen from a Context or a Fragment.
 */
package com.rennevio.ui.team.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class TeamSettingActivity_ extends TeamSettingActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Fired by each setContentView overload. It reaches onViewChanged only because onCreate
     * registers this activity while this notifier is current.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Class-keyed store behind putBean and getBean; one bean is kept per class.
     */
    private final Map<Class<?>, Object> beans = new HashMap<>();

    /**
     * Registers with whichever notifier is current, so it must run between the two replaceNotifier
     * calls in onCreate. The bundle argument is not used.
     */
    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static TeamSettingIntentBuilder newBuilder(Context context) {
        return new TeamSettingIntentBuilder(context);
    }

    public static TeamSettingIntentBuilder newBuilder(Fragment fragment) {
        return new TeamSettingIntentBuilder(fragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null when nothing was stored for clazz.
        return (T) beans.get(clazz);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for ids not in the current layout. That is why every listener below sits
        // behind a null check.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view callbacks to this activity's notifier while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored. It fires viewNotifier, which triggers
        // onViewChanged and then init(), all after the superclass onCreate has completed.
        setContentView(R.layout.team_setting_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each setContentView call repeats this binding, so the fields always point into the
        // newest layout, and an absent id leaves its field null.
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvDate = (TextView) hasViews.internalFindViewById(R.id.tv_date);
        tvAddress = (TextView) hasViews.internalFindViewById(R.id.tv_address);
        tvCommunity = (TextView) hasViews.internalFindViewById(R.id.tv_community);
        tvTotal = (TextView) hasViews.internalFindViewById(R.id.tv_total);
        tvListen = (TextView) hasViews.internalFindViewById(R.id.tv_listen);
        tvRead = (TextView) hasViews.internalFindViewById(R.id.tv_read);
        tvSpeak = (TextView) hasViews.internalFindViewById(R.id.tv_speak);
        tvWrite = (TextView) hasViews.internalFindViewById(R.id.tv_write);
        vTop = (View) hasViews.internalFindViewById(R.id.v_top);
        llHeader = (LinearLayout) hasViews.internalFindViewById(R.id.ll_header);
        // Views used only as click targets are kept in locals, not fields.
        View view_btn_submit = hasViews.internalFindViewById(R.id.btn_submit);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // The skill click targets are these ll_ views, not the tvTotal to tvWrite fields bound
        // above.
        View view_ll_total = hasViews.internalFindViewById(R.id.ll_total);
        View view_ll_listen = hasViews.internalFindViewById(R.id.ll_listen);
        View view_ll_read = hasViews.internalFindViewById(R.id.ll_read);
        View view_ll_speak = hasViews.internalFindViewById(R.id.ll_speak);
        View view_ll_write = hasViews.internalFindViewById(R.id.ll_write);
        // tvDate, tvAddress and tvCommunity are both fields and click targets. A null field gets
        // no listener and is otherwise skipped.
        if (tvDate != null)        {
            tvDate.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    // The view is passed because five different views share onActionClick, and the
                    // view is the only thing that tells them apart.
                    TeamSettingActivity_.this.onActionClick(view);
                }
            });
        }
        if (tvAddress != null)        {
            tvAddress.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    TeamSettingActivity_.this.onActionClick(view);
                }
            });
        }
        if (view_btn_submit != null)        {
            view_btn_submit.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    TeamSettingActivity_.this.onActionClick(view);
                }
            });
        }
        if (tvCommunity != null)        {
            tvCommunity.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    TeamSettingActivity_.this.onActionClick(view);
                }
            });
        }
        if (view_rl_left != null)        {
            view_rl_left.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    TeamSettingActivity_.this.onActionClick(view);
                }
            });
        }
        // All five skill rows share onSkillClick, which likewise receives the clicked view to tell
        // them apart.
        if (view_ll_total != null)        {
            view_ll_total.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    TeamSettingActivity_.this.onSkillClick(view);
                }
            });
        }
        if (view_ll_listen != null)        {
            view_ll_listen.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    TeamSettingActivity_.this.onSkillClick(view);
                }
            });
        }
        if (view_ll_read != null)        {
            view_ll_read.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    TeamSettingActivity_.this.onSkillClick(view);
                }
            });
        }
        if (view_ll_speak != null)        {
            view_ll_speak.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    TeamSettingActivity_.this.onSkillClick(view);
                }
            });
        }
        if (view_ll_write != null)        {
            view_ll_write.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    TeamSettingActivity_.this.onSkillClick(view);
                }
            });
        }
        // Runs after every field and listener above is set, so init() can rely on them.
        init();
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans.put(clazz, bean);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload re-fires the notifier, so onViewChanged and init() run again.
        // setOnClickListener keeps a single listener per view, so the click handlers are replaced,
        // not stacked.
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static class TeamSettingIntentBuilder extends ActivityIntentBuilder<TeamSettingIntentBuilder> {
        private Fragment fragment;

        public TeamSettingIntentBuilder(Context context) {
            super(context, TeamSettingActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Fragment fragment_ = fragment;
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                Context context_ = context;
                if (context_ instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context_, intent, requestCode,lastOptions);
                } else {
                    context_.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public TeamSettingIntentBuilder(Fragment fragment) {
            // The host activity serves as the context, and the fragment is kept for
            // startForResult. The Context constructor leaves fragment null.
            super(fragment.getActivity(), TeamSettingActivity_.class);
            this.fragment = fragment;
        }
    }

}
