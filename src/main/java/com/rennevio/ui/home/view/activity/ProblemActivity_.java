/*
 * Links problem_activity's views to ProblemActivity's fields and handlers and supplies builders
 * that start the screen. onCreate swaps in this instance's notifier, registers the activity, runs
 * the parent onCreate, swaps the old notifier back and sets the layout. The layout call triggers
 * onViewChanged, which fills tvTitle and rvsContent, routes taps on tv_problem to onProblemClick
 * and on rl_left to onLeftClick, and then calls init(). Class-keyed beans sit in a map reached
 * through getBean and putBean.
 */
package com.rennevio.ui.home.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProblemActivity_
        extends ProblemActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beanMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the notifier that was current so it can be reinstated after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Must run while the swapped-in notifier is current; otherwise the listener would attach
        // to the previous one and the views would never be bound.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding happens here, after the parent onCreate, so tvTitle and rvsContent are null
        // during that call.
        setContentView(R.layout.problem_activity);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying on every content change means a later setContentView binds the new views and
        // reruns init().
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProblemActivity_.ProblemIntentBuilder intent(Context context) {
        return new ProblemActivity_.ProblemIntentBuilder(context);
    }

    public static ProblemActivity_.ProblemIntentBuilder intent(Fragment supportFragment) {
        return new ProblemActivity_.ProblemIntentBuilder(supportFragment);
    }

    @Override
    public < T > T getBean(Class<T> theClass) {
        // null for any class that was never stored.
        return((T) beanMap.get(theClass));
    }

    @Override
    public < T > void putBean(Class<T> theClass, T bean) {
        // Later puts for one class replace earlier ones.
        beanMap.put(theClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        // The cast requires rvs_content to be a RecycleViewScroll, or a ClassCastException is
        // thrown.
        rvsContent = (RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_content);
        // These two views are only needed for their click listeners, so they stay local.
        View view_tv_problem = hasViews.internalFindViewById(R.id.tv_problem);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // Null checks let a layout omit either view without a crash; the matching handler is then
        // never called.
        if (view_tv_problem!= null) {
            view_tv_problem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onProblemClick();
                }
            });
        }
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLeftClick();
                }
            });
        }
        // Invoked after both fields are set and both listeners attached.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller expects.
        return((T) findViewById(id));
    }

    public static class ProblemIntentBuilder
            extends ActivityIntentBuilder<ProblemActivity_.ProblemIntentBuilder> {

        private Fragment fragment_;

        public ProblemIntentBuilder(Context context) {
            super(context, ProblemActivity_.class);
        }

        public ProblemIntentBuilder(Fragment fragment) {
            // The fragment's host activity serves as context; the fragment itself is kept for
            // result routing.
            super(fragment.getActivity(), ProblemActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefer the fragment so its onActivityResult receives the result.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // No result is possible from a non-Activity context, so requestCode and
                    // lastOptions go unused.
                    context.startActivity(intent);
                }
            }
            // Returned so the caller can apply a transition on the launching context.
            return new PostActivityStarter(context);
        }

    }

}
