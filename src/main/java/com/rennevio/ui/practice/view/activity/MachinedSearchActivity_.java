/*
 * Subclasses MachinedSearchActivity to inflate machine_search_activity, bind its tab layout,
 * pager, list, refresh layout and text views into inherited fields, and connect the search icon,
 * back area, feedback text and search field to handlers before init runs. onCreate swaps in this
 * activity's own notifier, registers on it, runs the base onCreate, restores the earlier notifier,
 * and only then sets the content view. Every setContentView overload fires the notifier, so
 * lookups happen after the layout exists. The nested builder starts this subclass from a Context
 * or Fragment.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.viewpager.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MachinedSearchActivity_ extends MachinedSearchActivity implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean store; getBean returns null for any class not put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static MachinedSearchActivityBuilder intentFor(Context context) {
        return new MachinedSearchActivityBuilder(context);
    }

    public static MachinedSearchActivityBuilder intentFor(Fragment fragment) {
        return new MachinedSearchActivityBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, the registration below targets it, and it is restored
        // after the base onCreate so other components keep the earlier one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, so the base onCreate has completed before
        // any field is bound.
        setContentView(R.layout.machine_search_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The layout must be attached first, or the lookups in onViewChanged would find nothing.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        n = (MySlidingTabLayout) hasViews.internalFindViewById(R.id.sl_title);
        o = (WrapContentHeightViewPager) hasViews.internalFindViewById(R.id.vp_content);
        p = (RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_content);
        q = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content);
        r = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        s = (TextView) hasViews.internalFindViewById(R.id.tv_feedback);
        t = (EditText) hasViews.internalFindViewById(R.id.et_search);
        View view_iv_search = hasViews.internalFindViewById(R.id.iv_search);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);

        if (view_iv_search != null) {
            view_iv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // z2, s2 and u2 each receive the clicked view.
                    MachinedSearchActivity_.this.z2(view);
                }
            });
        }
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachinedSearchActivity_.this.s2(view);
                }
            });
        }
        if (s != null) {
            s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachinedSearchActivity_.this.u2(view);
                }
            });
        }
        // This is the same et_search view stored in t, looked up again as a TextView, which is
        // enough for addTextChangedListener.
        TextView etSearch = (TextView) hasViews.internalFindViewById(R.id.et_search);
        if (etSearch != null) {
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }


                // Here s is the Editable parameter, which shadows the field s within this method.
                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every change to the field's text, whether typed or set from code,
                    // with the full current text.
                    MachinedSearchActivity_.this.y2(s);
                }
            });
        }

        // Runs once fields, click listeners and the text watcher are all set.
        init();
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until a content view containing the id is attached.
        return findViewById(id);
    }

    @Override
    public <T> void putBean(Class<T> beanClazz, T bean) {
        beans_.put(beanClazz, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClazz) {
        return (T) beans_.get(beanClazz);
    }

    public static class MachinedSearchActivityBuilder
        extends ActivityIntentBuilder<MachinedSearchActivityBuilder> {

        private Fragment fragment_;

        public MachinedSearchActivityBuilder(Context context) {
            super(context, MachinedSearchActivity_.class);
        }

        public MachinedSearchActivityBuilder(Fragment fragment) {
            // getActivity is read at construction, so the fragment must be attached then, or the
            // builder's context is null.
            super(fragment.getActivity(), MachinedSearchActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
