/*
 * Connects the VIP plan list screen to its layout and routes its many taps to handlers on the
 * parent class. onCreate registers this instance on its own notifier, runs the parent onCreate,
 * restores the earlier notifier, and inflates the list layout. Setting content fires
 * onViewChanged, which stores the header images, two scrolling lists, several texts and the agree
 * text in inherited fields. It then attaches click listeners to the back and right areas, the
 * agree and contact texts, four feature entries and the activity image, and finally calls init. A
 * class-keyed bean map and an intent builder handle lookup and launch.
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

public final class VipListActivityV2_
        extends VipListActivityV2
        implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Each setContentView override notifies this instance-owned notifier, so views are always
     * rebound after content changes.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * At most one bean per class; repeating putBean with the same class replaces the stored
     * object.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private void registerViewListener(Bundle savedInstanceState_) {
        // Adds this activity to whichever notifier is current, so this must run while
        // viewChangedNotifier_ is swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static VipListActivityV2IntentBuilder_ newIntentBuilder(Context context) {
        return new VipListActivityV2IntentBuilder_(context);
    }

    public static VipListActivityV2IntentBuilder_ newIntentBuilder(Fragment fragment) {
        return new VipListActivityV2IntentBuilder_(fragment);
    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T object) {
        beans_.put(beanClass, object);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null results are possible before content is set or for ids that the layout lacks; every
        // listener below guards against that.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register this activity on its own notifier, then restore the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        // Anything registering during the parent onCreate also joins this activity's notifier,
        // because the swap is still in effect.
        super.onCreate(savedInstanceState);
        // Putting the earlier notifier back keeps later registrations elsewhere from landing on
        // this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged through the setContentView override, so listeners and init are in
        // place before onCreate returns.
        setContentView(R.layout.vip_list_activity_v2);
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
        ivHeader = (android.widget.ImageView) hasViews.internalFindViewById(R.id.iv_header);
        ivActivity = (android.widget.ImageView) hasViews.internalFindViewById(R.id.iv_activity);
        ivRight = (android.widget.ImageView) hasViews.internalFindViewById(R.id.iv_right);
        // Both lists are cast to the same custom scroll type; a layout giving a different type
        // throws ClassCastException here.
        rvsContent = (com.rennevio.weight.RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_content);
        rvsQuestion = (com.rennevio.weight.RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_question);
        tvTitle = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvVipDays = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_vip_days);
        tvVip = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_vip);
        // tvAgree and ivActivity are kept as fields and also serve below as click targets; the
        // other clickable views are held only in locals.
        tvAgree = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_agree);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // These clickable views are held only in locals because nothing after this method needs
        // them except their listeners.
        View view_rl_right = hasViews.internalFindViewById(R.id.rl_right);
        View view_tv_call_us = hasViews.internalFindViewById(R.id.tv_call_us);
        View view_ll_ai_vip = hasViews.internalFindViewById(R.id.ll_ai_vip);
        View view_ll_ai_download = hasViews.internalFindViewById(R.id.ll_ai_download);
        View view_ll_ai_write = hasViews.internalFindViewById(R.id.ll_ai_write);
        View view_rl_vip = hasViews.internalFindViewById(R.id.rl_vip);
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLeftClick();
                }
            });
        }
        if (view_rl_right != null) {
            view_rl_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRightClick();
                }
            });
        }
        // Checks the field just bound, so a layout without tv_agree leaves tvAgree null and gets
        // no agree handler.
        if (tvAgree != null) {
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAgreeClick();
                }
            });
        }
        if (view_tv_call_us != null) {
            view_tv_call_us.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCallUsClick();
                }
            });
        }
        // ll_ai_vip, ll_ai_download, ll_ai_write and rl_vip all call onVipFeatureClick with the
        // tapped view, and that view is the only thing telling the four sources apart.
        if (view_ll_ai_vip != null) {
            view_ll_ai_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onVipFeatureClick(view);
                }
            });
        }
        if (view_ll_ai_download != null) {
            view_ll_ai_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onVipFeatureClick(view);
                }
            });
        }
        if (view_ll_ai_write != null) {
            view_ll_ai_write.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onVipFeatureClick(view);
                }
            });
        }
        if (view_rl_vip != null) {
            view_rl_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onVipFeatureClick(view);
                }
            });
        }
        // The image gets a listener only if the layout contains it; otherwise ivActivity stays
        // null and taps are never routed.
        if (ivActivity != null) {
            ivActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onActivityImageClick();
                }
            });
        }
        // Called once all fields and listeners are set, so init can change bound views and its
        // changes are not overwritten here.
        init();
    }

    public static class VipListActivityV2IntentBuilder_ extends ActivityIntentBuilder<VipListActivityV2IntentBuilder_> {
        private Fragment fragment_;

        public VipListActivityV2IntentBuilder_(Context context) {
            super(context, VipListActivityV2_.class);
        }

        public VipListActivityV2IntentBuilder_(Fragment fragment) {
            // The builder takes the fragment's host activity as its context, so the fragment needs
            // to be attached.
            super(fragment.getActivity(), VipListActivityV2_.class);
            fragment_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                // Launching through the fragment sends the result to that fragment.
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // An Activity context receives the result and gets the options from the last
                    // builder call.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,lastOptions);
                } else {
                    // A context that is not an Activity has nowhere to deliver a result, so the
                    // screen starts without one and requestCode is unused.
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
