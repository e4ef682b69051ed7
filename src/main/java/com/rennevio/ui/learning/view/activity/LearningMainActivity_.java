/*
 * Extends LearningMainActivity so that its view fields and back-area click come from the
 * learning_main_activity layout, and offers an intent builder for starting it. onCreate makes this
 * activity's notifier current while the parent's onCreate runs, then restores the previous one. It
 * then sets the layout only when the content frame is still empty. Each setContentView overload
 * notifies that notifier, whose callback onViewChanged binds the fields, wires the back area and
 * calls init().
 */
package com.rennevio.ui.learning.view.activity;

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
import org.androidannotations.api.view.HasViews;

public final class LearningMainActivity_ extends LearningMainActivity implements BeanHolder, HasViews, org.androidannotations.api.view.OnViewChangedListener {


    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Maps a class to its bean; putting the same class twice keeps only the later bean, and an
     * unknown class yields null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Runs while this activity's notifier is the current one, so the listener is registered there
     * and receives its notifications.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static LearningMainIntentBuilder intentFor(Context context) {
        return new LearningMainIntentBuilder(context);
    }

    public static LearningMainIntentBuilder intentForFragment(Fragment fragment) {
        return new LearningMainIntentBuilder(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T_> T_ getBean(Class<T_> type) {
        return (T_) beans_.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T_ extends android.view.View> T_ internalFindViewById(int id) {
        return (T_) findViewById(id);
    }


    public static class LearningMainIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<LearningMainActivity_.LearningMainIntentBuilder> {

        private Fragment fragment_;

        public LearningMainIntentBuilder(Context context) {
            super(context, LearningMainActivity_.class);
        }

        public LearningMainIntentBuilder(Fragment fragment) {
            // The intent is built against the fragment's host activity, while the fragment itself
            // is kept for startForResult.
            super(fragment.getActivity(), LearningMainActivity_.class);
            fragment_ = fragment;
        }

        /**
         * A fragment takes precedence, then an Activity context with the request code and
         * lastOptions; any other context falls back to startActivity, which has no request code
         * and so returns no result.
         */
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier for the span of the parent's onCreate, keeping the old
        // one to restore just after.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // The layout is set only after super.onCreate, so rvLearning and the other fields are null
        // during the parent's onCreate. A content view the parent already set is kept.
        if (((android.view.ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            // Example: if the parent's onCreate already passed a layout to setContentView, the
            // frame has one child and this call is skipped, yet the fields are bound because that
            // call went through the override below and notified this activity. With zero children
            // the layout is inflated here.
            setContentView(R.layout.learning_main_activity);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the layout is in place, so onViewChanged can find its
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from whichever layout is current leaves that field null; only rl_left is
        // guarded before a listener is set on it.
        rvLearning = hasViews.internalFindViewById(R.id.rv_learning);
        tvIntroduce = hasViews.internalFindViewById(R.id.tv_introduce);
        ivTitle = hasViews.internalFindViewById(R.id.iv_title);
        llHeader = hasViews.internalFindViewById(R.id.ll_header);
        ivBack = hasViews.internalFindViewById(R.id.iv_back);
        vTop = hasViews.internalFindViewById(R.id.v_top);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LearningMainActivity_.this.onLeftClicked(view);
                }
            });

        }
        // Called after binding, and again on each further setContentView.
        init();
    }

    @Override
    public <T_> void putBean(Class<T_> beanClass, T_ bean) {
        beans_.put(beanClass, bean);
    }

}
