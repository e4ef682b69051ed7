/*
 * Binds the VIP gift screen to its layout. After onCreate inflates the gift layout, the notifier
 * event from setContentView drives onViewChanged. That method fills inherited fields for the
 * header views, the VIP time and person texts, a sliding tab strip, a refresh layout, an
 * observable scroll view and a content view pager. It then links the back area to onLeftClick and
 * calls init. A class-keyed bean map and a nested intent builder complete the class; the builder
 * picks a fragment, activity or plain-context launch.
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

public final class VipGiftActivity_
        extends VipGiftActivity
        implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Owned per instance and fired from every setContentView override, so each content change
     * rebinds the fields and reruns init.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so it keeps at most one bean per type; a second putBean for the same class
     * overwrites the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private void registerViewListener(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static VipGiftIntentBuilder_ newIntentBuilder(Context context) {
        return new VipGiftIntentBuilder_(context);
    }

    public static VipGiftIntentBuilder_ newIntentBuilder(Fragment fragment) {
        return new VipGiftIntentBuilder_(fragment);
    }

    public <T> T getBean(Class<T> beanClass) {
        // The cast is unchecked, but putBean's signature ties each stored object to its key's
        // type, so a value stored through putBean comes back as that type.
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T object) {
        beans_.put(beanClass, object);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until content is set, or when the current layout has no view with that id.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register this activity on its own notifier, then restore the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Registration happens while viewChangedNotifier_ is the current notifier, which routes
        // later notifications from this instance to onViewChanged.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before, so registrations made outside this
        // onCreate do not attach to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged through the override below, so the bound fields
        // and init run inside onCreate.
        setContentView(R.layout.vip_gift_activity);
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
        // No cast is written because the generic return type is inferred from the field being
        // assigned.
        vTop = hasViews.internalFindViewById(R.id.v_top);
        llTop = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_top);
        tvTitle = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvVipTime = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_vip_time);
        tvPerson = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_person);
        // A wrong view type for any of these ids fails with ClassCastException during binding; an
        // absent id leaves the field null for init to handle.
        slTitle = (com.rennevio.weight.MySlidingTabLayout) hasViews.internalFindViewById(R.id.sl_title);
        srlContent = (com.scwang.smart.refresh.layout.SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content);
        obvView = (com.rennevio.weight.scrollerview.ObservableScrollView) hasViews.internalFindViewById(R.id.obv_view);
        vpContent = (com.rennevio.weight.viewpager.WrapContentHeightViewPager) hasViews.internalFindViewById(R.id.vp_content);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // Layouts without rl_left skip the listener instead of failing.
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLeftClick();
                }
            });
        }
        // Runs after every field is assigned, so init can rely on the lookups above having been
        // made.
        init();
    }

    public static class VipGiftIntentBuilder_ extends ActivityIntentBuilder<VipGiftIntentBuilder_> {
        private Fragment fragment_;

        public VipGiftIntentBuilder_(Context context) {
            super(context, VipGiftActivity_.class);
        }

        public VipGiftIntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, which requires the fragment to be
            // attached at this point.
            super(fragment.getActivity(), VipGiftActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                // The result is delivered to the fragment rather than to the activity hosting it.
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // With an Activity context the request code and any options are passed on, so
                    // the caller receives the result.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,lastOptions);
                } else {
                    // A non-Activity context only starts the screen; no result can be returned, so
                    // requestCode is ignored.
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
