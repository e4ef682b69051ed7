/*
 * Subclasses Mp3ListActivity to inflate mp3_list_activity, bind its list, refresh layout, header
 * views and content row into inherited fields, route clicks on the back area, content row and
 * delete icon, and then call init. onCreate swaps in this activity's own notifier, registers
 * itself, runs the base onCreate, restores the earlier notifier, and then sets the content view.
 * Each setContentView overload fires that notifier, so binding always follows layout attachment.
 * The nested builder starts this subclass for a Context or a Fragment.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class Mp3ListActivity_ extends Mp3ListActivity implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Fired by setContentView; it reaches onViewChanged only through the registration that
     * onCreate makes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class; a repeated put overwrites the earlier value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static Mp3ListActivityBuilder intentFor(Context context) {
        return new Mp3ListActivityBuilder(context);
    }

    public static Mp3ListActivityBuilder intentFor(Fragment fragment) {
        return new Mp3ListActivityBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored after the base onCreate, which
        // keeps the registration below on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because it is called after the base onCreate, views are bound and init runs only after
        // that onCreate returns.
        setContentView(R.layout.mp3_list_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super attaches the layout is what lets the lookups find views.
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
        l = (RecyclerView) hasViews.internalFindViewById(R.id.rv_topic);
        m = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content);
        n = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        // o is stored as a plain View, without a cast.
        o = hasViews.internalFindViewById(R.id.v_top);
        p = (ImageView) hasViews.internalFindViewById(R.id.iv);
        q = (TextView) hasViews.internalFindViewById(R.id.tv_content);
        r = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_content);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        View view_iv_delete = hasViews.internalFindViewById(R.id.iv_delete);

        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // N2 is called without the clicked view.
                    Mp3ListActivity_.this.N2();
                }
            });
        }
        // The content row r and the delete icon both go to O2, and the view passed in is all that
        // separates them.
        if (r != null) {
            r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Mp3ListActivity_.this.O2(view);
                }
            });
        }
        if (view_iv_delete != null) {
            view_iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Mp3ListActivity_.this.O2(view);
                }
            });
        }

        // Runs every time a content view is set, after all bindings.
        init();
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null before the layout is attached.
        return findViewById(id);
    }

    @Override
    public <T> void putBean(Class<T> beanClazz, T bean) {
        beans_.put(beanClazz, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClazz) {
        // Unchecked cast; type agreement rests on putBean's signature.
        return (T) beans_.get(beanClazz);
    }

    public static class Mp3ListActivityBuilder
        extends ActivityIntentBuilder<Mp3ListActivityBuilder> {

        private Fragment fragment_;

        public Mp3ListActivityBuilder(Context context) {
            super(context, Mp3ListActivity_.class);
        }

        public Mp3ListActivityBuilder(Fragment fragment) {
            // The fragment's activity becomes the builder's context, so the fragment must be
            // attached at this point.
            super(fragment.getActivity(), Mp3ListActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Goes through the fragment when there is one, then through an Activity context with
            // lastOptions. A non-Activity context uses startActivity, which discards requestCode
            // and brings no result back.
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
