/*
 * Binds the activity_main layout to HomeActivity's fields and its single click handler, and
 * provides builders to launch the screen. onCreate installs a private notifier, registers this
 * activity on it, calls the parent onCreate, restores the former notifier and only then sets the
 * layout. That setContentView fires onViewChanged, which looks up six views, hooks llHome to
 * onHomeClick and calls init() once everything is bound. Beans are held in a class-keyed map.
 */
package com.rennevio.ui.home.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeActivity_
        extends HomeActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beanMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to come before registerViewListener, since registration targets the
        // notifier that is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the earlier notifier back confines the swap to the parent onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // bnvHome and the other fields stay null until this call runs onViewChanged, so the parent
        // onCreate cannot rely on them.
        setContentView(R.layout.activity_main);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each content replacement reruns onViewChanged: all lookups, the llHome listener and
        // init() happen again.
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

    public static HomeActivity_.HomeIntentBuilder intent(Context context) {
        return new HomeActivity_.HomeIntentBuilder(context);
    }

    public static HomeActivity_.HomeIntentBuilder intent(Fragment supportFragment) {
        return new HomeActivity_.HomeIntentBuilder(supportFragment);
    }

    @Override
    public < T > T getBean(Class<T> theClass) {
        // Returns null when nothing was put for this class.
        return((T) beanMap.get(theClass));
    }

    @Override
    public < T > void putBean(Class<T> theClass, T bean) {
        // Overwrites any bean already stored under the same class.
        beanMap.put(theClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        bnvHome = (BottomNavigationView) hasViews.internalFindViewById(R.id.bnv_home);
        ivUnread = (ImageView) hasViews.internalFindViewById(R.id.iv_unread);
        // vTop needs no cast because it is held as a plain View.
        vTop = hasViews.internalFindViewById(R.id.v_top);
        flHome = (FrameLayout) hasViews.internalFindViewById(R.id.fl_home);
        tvHomework = (TextView) hasViews.internalFindViewById(R.id.tv_homework);
        llHome = (LinearLayout) hasViews.internalFindViewById(R.id.ll_home);
        // If the layout has no ll_home, no listener is set and onHomeClick cannot be reached.
        if (llHome!= null) {
            llHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onHomeClick();
                }
            });
        }
        // init() comes last, after the six fields and the one listener are in place.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched widget type fails at the cast in onViewChanged.
        return((T) findViewById(id));
    }

    public static class HomeIntentBuilder
            extends ActivityIntentBuilder<HomeActivity_.HomeIntentBuilder> {

        private Fragment fragment_;

        public HomeIntentBuilder(Context context) {
            super(context, HomeActivity_.class);
        }

        public HomeIntentBuilder(Fragment fragment) {
            // getActivity() provides the context, so the builder takes its context from the
            // fragment's host.
            super(fragment.getActivity(), HomeActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result is delivered to that fragment.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // Plain contexts get no result; the request code is ignored on this path.
                    context.startActivity(intent);
                }
            }
            // Wraps the launching context so a transition can follow.
            return new PostActivityStarter(context);
        }

    }

}
