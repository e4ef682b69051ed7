/*
 * Subclasses TestRecordActivity to bind the test_record_activity layout's title,
 * SmartRefreshLayout and RecyclerView, route three clickable views to one handler and then call
 * init(). onCreate swaps this instance's notifier in as the global one while the base onCreate
 * runs, so this activity registers as its listener, and then restores the previous notifier before
 * inflating the layout. Each setContentView overload notifies, which runs onViewChanged and with
 * it init(). The nested builder creates the Intent for this class and starts it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestRecordActivity_
        extends TestRecordActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Maps each class to one bean. putBean replaces any bean already stored for that class, and
     * getBean returns null if none was stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Ignores the Bundle. It registers on the notifier that is global when called, which onCreate
     * sets up beforehand.
     */
    private void registerViewChangedListener_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Object> T getBean(Class<T> clazz){
        return(T)beans_.get(clazz);
    }

    @Override
    public <T extends Object> void putBean(Class<T> clazz, T bean){
        beans_.put(clazz, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap registration and the base onCreate. Restoring afterwards stops later
        // registrations from reaching this instance's notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Works after the restore because the overrides notify through the instance field. This
        // call is what triggers onViewChanged and init().
        setContentView(R.layout.test_record_activity);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Notification follows the content change in every overload, so repeated calls bind the
        // fields again and call init() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. An absent id yields null, and a mismatched view type throws
        // ClassCastException at the cast in onViewChanged.
        return (T) findViewById(id);
    }

    public static TestRecordActivity_.TestRecordIntentBuilder intentFor(Context context) {
        return new TestRecordActivity_.TestRecordIntentBuilder(context);
    }

    public static TestRecordActivity_.TestRecordIntentBuilder intentFor(Fragment supportFragment) {
        return new TestRecordActivity_.TestRecordIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        // No null checks here, so a field whose id is missing from the layout stays null when
        // init() runs.
        this.srlContent = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content));
        this.rvContent = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_content));
        // Three views kept only for their click listeners. Each listener passes the clicked View
        // to onClickView.
        View view = hasViews.internalFindViewById(R.id.btn_cancel);
        View view1 = hasViews.internalFindViewById(R.id.btn_submit);
        View view2 = hasViews.internalFindViewById(R.id.rl_left);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickView(view);
                }

            }
            );
        }
        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickView(view);
                }

            }
            );
        }
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickView(view);
                }

            }
            );
        }
        // Last step, so the three fields and all listeners are set before init().
        init();
    }

    public static class TestRecordIntentBuilder
            extends ActivityIntentBuilder<TestRecordActivity_.TestRecordIntentBuilder> {

        private Fragment fragment;

        public TestRecordIntentBuilder(Context context) {
            super(context, TestRecordActivity_.class);
        }

        public TestRecordIntentBuilder(Fragment fragment) {
            // Takes the host activity of the fragment as context. getActivity() returns null if
            // the fragment is not attached.
            super(fragment.getActivity(), TestRecordActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Results go to the fragment if one was given, otherwise to an Activity context via
            // ActivityCompat with lastOptions. A non-Activity context gets a plain start with no
            // result and no use of requestCode.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
