/*
 * Subclass of PhoneCountryActivity that wires its views through AndroidAnnotations. onCreate
 * installs this instance's OnViewChangedNotifier and registers the activity with it. Each
 * setContentView overload then fires that notifier, so onViewChanged looks up the title, header
 * and list views, attaches the back click handler and calls init. The bean map answers BeanHolder
 * lookups. The nested builder makes intents that open this class from an activity, a fragment or
 * any other Context.
 */
package com.rennevio.ui.login.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneCountryActivity_
    extends PhoneCountryActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class key; putBean with a key already present replaces the
     * earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for the class; the cast is unchecked, so a type
        // mismatch only shows up where the caller uses the result.
        return ((T) this.beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier swap has to wrap the registration, because
        // registerOnViewChangedListener adds this activity to whichever notifier is installed at
        // that moment; restoring afterwards puts back what was installed before this call.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires only once the content view is in place, so the lookups in onViewChanged can find
        // the views; the other two overloads follow the same order.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void registerViewChangedListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled from the current content view; an id absent from the layout leaves its
        // field null instead of failing here.
        tvTitle = hasViews.internalFindViewById(R.id.tv_title);
        vTop = hasViews.internalFindViewById(R.id.v_top);
        llHeader = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_header));
        rvContent = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_content));
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View target) {
                    backClicked();
                }
            });
        }
        // Runs last so init sees every bound field and the attached click handler.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static PhoneCountryIntentBuilder newIntentBuilder(Context context) {
        return new PhoneCountryIntentBuilder(context);
    }

    public static PhoneCountryIntentBuilder newIntentBuilderForFragment(Fragment fragment) {
        return new PhoneCountryIntentBuilder(fragment);
    }

    public static class PhoneCountryIntentBuilder
        extends ActivityIntentBuilder<PhoneCountryIntentBuilder>
    {

        private Fragment fragment_;

        public PhoneCountryIntentBuilder(Context context) {
            super(context, PhoneCountryActivity_.class);
        }

        public PhoneCountryIntentBuilder(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, and the fragment is kept
            // so startForResult can route the result back through it.
            super(fragment.getActivity(), PhoneCountryActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment starts the activity so the result returns to the fragment; an Activity
            // context goes through ActivityCompat with the stored options; any other Context does
            // a plain start and the requestCode is dropped.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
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
