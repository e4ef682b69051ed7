/*
 * Hooks the VIP privilege screen up to its layout. onCreate sets this activity's notifier as
 * current, registers onViewChanged on it, calls the parent onCreate, restores the old notifier,
 * and then inflates the privilege layout. Setting the layout fires onViewChanged, which stores the
 * title and three detail texts in inherited fields. It sends back-area taps to onLeftClick and
 * taps on three privilege rows to one shared handler, then calls init. The nested builder launches
 * the screen for a result from a fragment or an activity, or starts it plainly from any other
 * context.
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

public final class VipPrivilegeActivity_
        extends VipPrivilegeActivity
        implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Fired from each setContentView override; the only listener added in this class is this
     * activity itself.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed storage: getBean returns null for a class never put, and putBean overwrites on a
     * repeated class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private void registerViewListener(Bundle savedInstanceState_) {
        // Registration targets the current notifier, so onCreate must have swapped
        // viewChangedNotifier_ in first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static VipPrivilegeIntentBuilder_ newIntentBuilder(Context context) {
        return new VipPrivilegeIntentBuilder_(context);
    }

    public static VipPrivilegeIntentBuilder_ newIntentBuilder(Fragment fragment) {
        return new VipPrivilegeIntentBuilder_(fragment);
    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T object) {
        beans_.put(beanClass, object);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before setContentView runs, or if the id is absent from the inflated
        // layout.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register this activity on its own notifier, then restore the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // The swap, this registration and the parent onCreate must run in this order for this
        // activity's listeners to end up on its own notifier.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Reinstates the notifier that was current on entry so the swap does not outlive this
        // call.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout fires onViewChanged, which binds the views and runs init before
        // onCreate returns.
        setContentView(R.layout.vip_privilege_activity);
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
        tvTitle = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_title);
        // Three detail texts are bound separately; each stays null if its id is missing, which
        // init must tolerate.
        tvDetailS = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_detail_s);
        tvDetailD = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_detail_d);
        tvDetailW = (android.widget.TextView) hasViews.internalFindViewById(R.id.tv_detail_w);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // These rows are kept only as locals because the listeners below are their only use.
        View view_rl_ai_speak = hasViews.internalFindViewById(R.id.rl_ai_speak);
        View view_rl_download = hasViews.internalFindViewById(R.id.rl_download);
        View view_rl_ai_write = hasViews.internalFindViewById(R.id.rl_ai_write);
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLeftClick();
                }
            });
        }
        // rl_ai_speak, rl_download and rl_ai_write share onPrivilegeItemClick, which gets the
        // tapped view so it can tell which row was chosen.
        if (view_rl_ai_speak != null) {
            view_rl_ai_speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPrivilegeItemClick(view);
                }
            });
        }
        // Each row is checked separately, so a layout lacking one row still wires the remaining
        // ones.
        if (view_rl_download != null) {
            view_rl_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPrivilegeItemClick(view);
                }
            });
        }
        if (view_rl_ai_write != null) {
            view_rl_ai_write.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPrivilegeItemClick(view);
                }
            });
        }
        // Runs after all lookups and listeners, so init sees the final bound state.
        init();
    }

    public static class VipPrivilegeIntentBuilder_ extends ActivityIntentBuilder<VipPrivilegeIntentBuilder_> {
        private Fragment fragment_;

        public VipPrivilegeIntentBuilder_(Context context) {
            super(context, VipPrivilegeActivity_.class);
        }

        public VipPrivilegeIntentBuilder_(Fragment fragment) {
            // The fragment's host activity is used as the context, so the fragment must be
            // attached when this runs.
            super(fragment.getActivity(), VipPrivilegeActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                // Starting from the fragment routes the result to the fragment's own result
                // callback.
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // An Activity context can take the result, and the stored options are passed
                    // with it.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity is only asked to start the screen, so no
                    // result ever comes back for requestCode.
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
