/*
 * Binds the practice screen's layout views to inherited fields, wires their clicks, and then hands
 * control to init(). It also provides a per-activity bean map and a builder for launch intents. In
 * onCreate the static OnViewChangedNotifier is swapped for this activity's own notifier, so that
 * init_ registers this object with it. The previous notifier is restored after super.onCreate, and
 * only then is the layout set. Each setContentView overload notifies the private notifier, which
 * calls onViewChanged, so view lookup and listener wiring happen after inflation and again on each
 * later setContentView call.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PracticeMainActivity_
    extends PracticeMainActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while it is the installed notifier. Here that listener is
     * this activity, so each notifyViewChanged(this) ends in onViewChanged below.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by their exact Class, so a second put for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beansHolder = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ go to this activity's own notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Must run while viewChangedNotifier_ is installed. Otherwise the registration would go to
        // whichever notifier was current before.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps this activity's notifier from collecting
        // listeners that later, unrelated code registers.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the superclass's onCreate runs before any view field below
        // is assigned.
        setContentView(R.layout.practice_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after inflation so findViewById can find the new views. Setting the
        // content again reruns onViewChanged, and init() with it.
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

    public static PracticeMainActivity_.PracticeMainActivityIntentBuilder_ intent(Context context) {
        return new PracticeMainActivity_.PracticeMainActivityIntentBuilder_(context);
    }

    public static PracticeMainActivity_.PracticeMainActivityIntentBuilder_ intent(Fragment supportFragment) {
        return new PracticeMainActivity_.PracticeMainActivityIntentBuilder_(supportFragment);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beansHolder.put(beanClass, bean);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put. The cast is unchecked, so a wrong type
        // fails only where the caller uses the result.
        return ((T) beansHolder.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is not in the current content view, and the null checks in
        // onViewChanged depend on that.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each explicit cast throws ClassCastException if the layout's view with that id has a
        // different type.
        mTvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        mTvRight = ((TextView) hasViews.internalFindViewById(R.id.tv_right));
        mTvEditId = ((TextView) hasViews.internalFindViewById(R.id.tv_ptea));
        mTvPTechId = ((TextView) hasViews.internalFindViewById(R.id.tv_ptec));
        mSlTitle = ((MySlidingTabLayout) hasViews.internalFindViewById(R.id.sl_title));
        mVpContent = ((ViewPager) hasViews.internalFindViewById(R.id.vp_content));
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // When the layout has no rl_left, this is skipped and back clicks go unhandled instead of
        // crashing.
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PracticeMainActivity_.this.clickBack(view);
                }
            }
            );
        }
        if (mTvPTechId!= null) {
            mTvPTechId.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PracticeMainActivity_.this.clickPtec();
                }
            }
            );
        }
        if (mTvEditId!= null) {
            mTvEditId.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PracticeMainActivity_.this.clickPtea();
                }
            }
            );
        }
        // Runs last, after every field is assigned and every listener is set, so init() sees the
        // bound views.
        init();
    }

    public static class PracticeMainActivityIntentBuilder_
        extends ActivityIntentBuilder<PracticeMainActivity_.PracticeMainActivityIntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public PracticeMainActivityIntentBuilder_(Context context) {
            super(context, PracticeMainActivity_.class);
        }

        public PracticeMainActivityIntentBuilder_(Fragment fragment) {
            // fragment.getActivity() supplies the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), PracticeMainActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A launch built from a fragment goes through that fragment, so the result is
            // delivered to the fragment rather than its activity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive results, so the request code is
                    // dropped and the activity is started with a plain startActivity.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
