/*
 * Wires the order list screen to its layout. On creation it inflates the order list layout; each
 * time content is set, it looks up views by id into inherited fields, hooks the back area to
 * onLeftClick, and calls init. A per-instance OnViewChangedNotifier carries that content-set event
 * to onViewChanged, which onCreate registers on it. A map keyed by class serves getBean and
 * putBean. The nested builder starts the screen from a context or a fragment and decides where a
 * result can come back.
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

public final class OrderListActivity_
        extends OrderListActivity
        implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * This notifier belongs to this instance, and each setContentView override fires it, so
     * onViewChanged runs only after the views exist.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one object per class key: putBean with a key already present replaces the earlier
     * object, and getBean with an unknown key returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private void registerViewListener(Bundle savedInstanceState_) {
        // Registers on whichever notifier is current, which is why onCreate swaps in
        // viewChangedNotifier_ before calling this.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static OrderListIntentBuilder_ newIntentBuilder(Context context) {
        return new OrderListIntentBuilder_(context);
    }

    public static OrderListIntentBuilder_ newIntentBuilder(Fragment fragment) {
        return new OrderListIntentBuilder_(fragment);
    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T object) {
        beans_.put(beanClass, object);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The lookup goes through the activity's content view, so it returns null before
        // setContentView or when the layout lacks the id.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register this activity on its own notifier, then restore the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // The swap must come before both registration and super.onCreate so that listeners added
        // then attach to this activity's notifier; restoring right after leaves the previously
        // current notifier in place for everyone else.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the restore; the overridden setContentView then fires onViewChanged, so init
        // sees bound views.
        setContentView(R.layout.order_list_activity);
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
        // Each cast assumes the layout's view type; a mismatched type throws ClassCastException
        // here, while a missing id only leaves the field null.
        srlContent = (com.scwang.smart.refresh.layout.SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content);
        rvContent = (androidx.recyclerview.widget.RecyclerView) hasViews.internalFindViewById(R.id.rv_content);
        llNull = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.ll_null);
        tvTitle = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvNull = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_null);
        ivNull = (android.widget.ImageView) hasViews.internalFindViewById(R.id.iv_null);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // The null check lets a layout without rl_left load; that screen then simply has no back
        // handler.
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLeftClick();
                }
            });
        }
        // Called last so every field above is already assigned; because it runs from
        // onViewChanged, any later setContentView call runs init again.
        init();
    }

    public static class OrderListIntentBuilder_ extends ActivityIntentBuilder<OrderListIntentBuilder_> {
        private Fragment fragment_;

        public OrderListIntentBuilder_(Context context) {
            super(context, OrderListActivity_.class);
        }

        public OrderListIntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), OrderListActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                // On the fragment path the result goes to the fragment's onActivityResult, not to
                // its host activity's.
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,lastOptions);
                } else {
                    // A context that is not an Activity cannot receive results, so requestCode and
                    // lastOptions are dropped and the screen is only started.
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
