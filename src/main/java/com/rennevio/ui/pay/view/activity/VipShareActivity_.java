/*
 * Prepares the VIP share screen. onCreate registers this activity on its own notifier around the
 * parent onCreate and then inflates the share layout. That sets content and fires onViewChanged,
 * which binds the top views, the empty-state layout, two scrolling lists and several time, person,
 * message and rule texts into inherited fields. It then connects the back area, the mine section
 * and the share button to their handlers and calls init. Beans are kept per class in a map, and
 * the nested builder chooses a fragment, activity or plain launch.
 */
package com.rennevio.ui.pay.view.activity;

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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VipShareActivity_
        extends VipShareActivity
        implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Every setContentView override notifies this instance's notifier, which calls onViewChanged
     * again and rebinds the fields.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Stores one object per class; the latest putBean for a class wins, and lookups for unknown
     * classes yield null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private void registerViewListener(Bundle savedInstanceState_) {
        // Joins the current notifier, which is viewChangedNotifier_ only while onCreate has it
        // swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static VipShareIntentBuilder_ newIntentBuilder(Context context) {
        return new VipShareIntentBuilder_(context);
    }

    public static VipShareIntentBuilder_ newIntentBuilder(Fragment fragment) {
        return new VipShareIntentBuilder_(fragment);
    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T object) {
        beans_.put(beanClass, object);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Resolves ids against the current content view, giving null before content is set or for
        // ids the layout lacks.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register this activity on its own notifier, then restore the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Registering while the swap is in effect ties onViewChanged to this instance's notifier
        // and not to any other.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that later registrations elsewhere go where they did
        // before.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView override fires onViewChanged, so binding and init finish inside
        // onCreate.
        setContentView(R.layout.vip_share_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field's type drives the generic return, so no cast appears here.
        vTop = hasViews.internalFindViewById(R.id.v_top);
        llTop = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_top);
        llMineNull = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_mine_null);
        // Both lists share the same custom type; a different type in the layout fails here with
        // ClassCastException.
        rvsVip = (com.rennevio.weight.RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_vip);
        rvsMine = (com.rennevio.weight.RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_mine);
        tvTitle = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvLeftTime = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_left_time);
        tvAllTime = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_all_time);
        tvPerson = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_person);
        tvShowMore = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_show_more);
        tvVipMsg = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_vip_msg);
        tvActivityRuler = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_activity_ruler);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // Held only in locals because the click listeners below are their only use.
        View view_ll_mine = hasViews.internalFindViewById(R.id.ll_mine);
        View view_btn_share = hasViews.internalFindViewById(R.id.btn_share);
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLeftClick();
                }
            });
        }
        // ll_mine gets its handler only if the layout includes it; without it, the mine section
        // cannot be tapped.
        if (view_ll_mine != null) {
            view_ll_mine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMineClick();
                }
            });
        }
        // The share button is optional in the same way: an absent btn_share leaves onShareClick
        // unreachable from the layout.
        if (view_btn_share != null) {
            view_btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onShareClick();
                }
            });
        }
        // Placed last so that init runs with every field and listener already set.
        init();
    }

    public static class VipShareIntentBuilder_ extends ActivityIntentBuilder<VipShareIntentBuilder_> {
        private Fragment fragment_;

        public VipShareIntentBuilder_(Context context) {
            super(context, VipShareActivity_.class);
        }

        public VipShareIntentBuilder_(Fragment fragment) {
            // Requires an attached fragment, since its host activity becomes the builder's
            // context.
            super(fragment.getActivity(), VipShareActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                // The fragment launch returns the result to the fragment and not to its host.
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // An Activity context gets the result together with the options set on the
                    // builder.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // Without an Activity there is no result path, so the screen is just started
                    // and requestCode is unused.
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
