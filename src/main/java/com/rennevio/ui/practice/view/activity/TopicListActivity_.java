/*
 * Activity class that binds the views and handlers declared on TopicListActivity. onCreate
 * installs its own notifier while the superclass onCreate runs, puts the previous one back, and
 * then sets the layout. Each setContentView override fires the notifier, which calls
 * onViewChanged. That method looks up views by id, attaches the click, touch and text listeners,
 * and calls initViews last. The nested builder starts this activity from a Context, a framework
 * Fragment or a support Fragment.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TopicListActivity_ extends TopicListActivity implements HasViews, OnViewChangedListener {

    /**
     * Notifier with this activity as its listener; notifyViewChanged on it leads to onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current so registerListeners adds the activity to
        // it; the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here goes through the override below, so onViewChanged and initViews
        // run only once the views exist.
        setContentView(R.layout.topic_list_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return ((T) findViewById(id));
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant notifies, so replacing the content rebinds the fields and
        // runs initViews again.
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    /**
     * Each intentFor overload returns a builder for the matching launch source.
     */
    public static TopicListActivity_.TopicListIntentBuilder intentFor(Context context) {
        return new TopicListActivity_.TopicListIntentBuilder(context);
    }

    public static TopicListActivity_.TopicListIntentBuilder intentFor(Fragment fragment) {
        return new TopicListActivity_.TopicListIntentBuilder(fragment);
    }

    public static TopicListActivity_.TopicListIntentBuilder intentFor(android.support.v4.app.Fragment supportFragment) {
        return new TopicListActivity_.TopicListIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Layout ids map onto the annotated fields, e.g. rv_tab to tabList and srl_content to
        // refreshLayout.
        tabList = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_tab));
        topicList = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_topic));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        topicTitleView = ((TextView) hasViews.internalFindViewById(R.id.tv_topic));
        learnButton = ((Button) hasViews.internalFindViewById(R.id.btn_learn));
        refreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content));
        searchInput = ((EditText) hasViews.internalFindViewById(R.id.et_search));
        scrollView = ((ObservableScrollView) hasViews.internalFindViewById(R.id.vsl_content));
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        View view_iv_search = hasViews.internalFindViewById(R.id.iv_search);
        // A view missing from the layout is null, and its listener is skipped.
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicListActivity_.this.onBackClick(view);
                }
            });
        }
        if (view_iv_search != null) {
            view_iv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicListActivity_.this.onAllTopicsClick(view);
                }
            });
        }
        if (learnButton != null) {
            learnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicListActivity_.this.onLearnClick(view);
                }
            });
        }
        if (searchInput != null) {
            searchInput.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    TopicListActivity_.this.onSearchTouch(view);
                    // Returning true consumes every event of the touch, so the EditText's own
                    // touch handling does not run and onSearchTouch runs for each event of the
                    // gesture.
                    return true;
                }
            });
        }
        // et_search is looked up again as a TextView to attach the watcher; only afterTextChanged
        // passes text on.
        TextView view_et_search = ((TextView) hasViews.internalFindViewById(R.id.et_search));
        if (view_et_search != null) {
            view_et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    TopicListActivity_.this.onSearchTextChanged(s);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
            });
        }
        // Called last because initViews uses searchInput, refreshLayout and the other fields
        // assigned above.
        initViews();
    }

    public static class TopicListIntentBuilder
            extends ActivityIntentBuilder<TopicListActivity_.TopicListIntentBuilder> {

        /**
         * At most one of these is set, depending on the constructor, and it decides how
         * startForResult launches.
         */
        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public TopicListIntentBuilder(Context context) {
            super(context, TopicListActivity_.class);
        }

        public TopicListIntentBuilder(Fragment fragment) {
            // The fragment's activity serves as the context for building the intent.
            super(fragment.getActivity(), TopicListActivity_.class);
            this.fragment = fragment;
        }

        public TopicListIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), TopicListActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the framework fragment, then an Activity
            // context; any other context uses startActivity, which takes no request code.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            }  else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned whichever branch launched the intent, wrapping the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
