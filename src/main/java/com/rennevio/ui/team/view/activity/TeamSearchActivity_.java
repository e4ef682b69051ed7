/*
 * Builds the team search screen on top of TeamSearchActivity. onCreate sets the layout, and the
 * view-changed notification that follows runs onViewChanged. That method looks up the search views
 * into inherited fields, attaches the back, search-button and text-change handlers, and then calls
 * init(). The notifier swap in onCreate must put viewNotifier in place before this activity
 * registers, or the notification would never reach onViewChanged. TeamSearchIntentBuilder starts
 * the screen from a Context or a Fragment, and its startForResult decides who receives the result.
 */
package com.rennevio.ui.team.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeamSearchActivity_ extends TeamSearchActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Per-instance notifier that every setContentView overload fires. It reaches onViewChanged
     * only because registerViewListener runs while this notifier is the current one.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Backing store for putBean and getBean, keyed by class, so a second putBean for the same
     * class replaces the first.
     */
    private final Map<Class<?>, Object> beans = new HashMap<>();

    /**
     * Adds this activity to whichever notifier is current at the moment of the call. onCreate
     * calls it right after swapping in viewNotifier, which is what ties the two together. The
     * bundle argument is not used.
     */
    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static TeamSearchActivity_.TeamSearchIntentBuilder newBuilder(Context context) {
        return new TeamSearchActivity_.TeamSearchIntentBuilder(context);
    }

    public static TeamSearchActivity_.TeamSearchIntentBuilder newBuilder(Fragment fragment) {
        return new TeamSearchActivity_.TeamSearchIntentBuilder(fragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean was stored for clazz.
        return (T) beans.get(clazz);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is absent from the current layout, which is why onViewChanged
        // null-checks each view before attaching a listener.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view callbacks to this activity's notifier while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The previous notifier is restored before this call, so the notification fired by
        // setContentView goes through viewNotifier, which has this activity registered. As a
        // result, onViewChanged and init() run only after the superclass onCreate has finished.
        setContentView(R.layout.team_search_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on every setContentView call, so the fields are rebound to the newest layout. Any
        // id missing from that layout leaves its field null.
        vTop = (View) hasViews.internalFindViewById(R.id.v_top);
        llHeader = (LinearLayout) hasViews.internalFindViewById(R.id.ll_header);
        llNull = (LinearLayout) hasViews.internalFindViewById(R.id.ll_null);
        rvsContent = (RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_content);
        srlContent = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content);
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvNull = (TextView) hasViews.internalFindViewById(R.id.tv_null);
        etSearch = (EditText) hasViews.internalFindViewById(R.id.et_search);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        View view_iv_search = hasViews.internalFindViewById(R.id.iv_search);
        if (view_rl_left != null)        {
            view_rl_left.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    TeamSearchActivity_.this.onLeftClick();
                }
            });
        }
        if (view_iv_search != null)        {
            view_iv_search.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    TeamSearchActivity_.this.onSearchClick(view);
                }
            });
        }
        // This is the same view as etSearch, looked up again as a TextView. addTextChangedListener
        // adds a watcher rather than replacing one, so each extra setContentView call stacks
        // another watcher on the field.
        TextView view_et_search = (TextView) hasViews.internalFindViewById(R.id.et_search);
        if (view_et_search != null)        {
            view_et_search.addTextChangedListener(new TextWatcher (){
                @Override
                public void afterTextChanged(Editable editable) {
                    // Only afterTextChanged forwards anything, and it passes the field's full
                    // current text as an Editable. The other two callbacks are left empty.
                    TeamSearchActivity_.this.onSearchTextChanged(editable);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
            });
        }
        // Called last, so init() sees every field and listener in place.
        init();
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans.put(clazz, bean);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static class TeamSearchIntentBuilder extends ActivityIntentBuilder<TeamSearchActivity_.TeamSearchIntentBuilder> {
        private Fragment fragment;

        public TeamSearchIntentBuilder(Context context) {
            super(context, TeamSearchActivity_.class);
        }

        /**
         * A builder made from a fragment sends the result to that fragment. Otherwise, an Activity
         * context receives the result along with any stored options. Any other context starts the
         * screen without a result, and requestCode is ignored.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Fragment fragment_ = fragment;
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                Context context_ = context;
                if (context_ instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context_, intent, requestCode,lastOptions);
                } else {
                    context_.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public TeamSearchIntentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment so
            // startForResult can route the result back to it. The Context constructor leaves
            // fragment null.
            super(fragment.getActivity(), TeamSearchActivity_.class);
            this.fragment = fragment;
        }
    }

}
