/*
 * Subclass of StudyMainActivity that inflates study_main_activity, binds its views by id, routes
 * clicks, touches and switch changes to the parent's handlers, and then calls initViews. onCreate
 * installs this instance's notifier while super.onCreate runs, so the listener registration lands
 * on it, and restores the previous notifier afterwards. setContentView then notifies it, which
 * runs onViewChanged. The nested builder starts the activity from a Context or from either
 * Fragment type and picks how to start it for a result.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.rennevio.weight.viewpager.CustomViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudyMainActivity_
    extends StudyMainActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its OnViewChangedListener; notifyViewChanged on it runs
     * onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored once super.onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Registers this activity with the notifier that is current now, which is this instance's
        // own.
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content view triggers onViewChanged, so initViews runs inside onCreate,
        // after super.onCreate.
        setContentView(R.layout.study_main_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a view of the wrong type only fails with ClassCastException at
        // the assignment.
        return ((T) findViewById(id));
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after setting the content, so any later setContentView call rebinds
     * every field and runs initViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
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
     * Entry points for building a launch intent from a Context or from either kind of Fragment.
     */
    public static StudyMainActivity_ .StudyMainActivityBuilder intentBuilder(Context context) {
        return new StudyMainActivity_ .StudyMainActivityBuilder(context);
    }

    public static StudyMainActivity_ .StudyMainActivityBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new StudyMainActivity_ .StudyMainActivityBuilder(fragment);
    }

    public static StudyMainActivity_ .StudyMainActivityBuilder intentBuilder(Fragment fragment) {
        return new StudyMainActivity_ .StudyMainActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names do not follow the ids; for example, prepareText comes from tv_time,
        // aiCountLeftText from tv_left and labelList from rv_labe.
        titleText = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        prepareText = (TextView) hasViews.internalFindViewById(R.id.tv_time);
        aiCountLeftText = (TextView) hasViews.internalFindViewById(R.id.tv_left);
        aiCountRightText = (TextView) hasViews.internalFindViewById(R.id.tv_right);
        refreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content);
        detailContainer = (FrameLayout) hasViews.internalFindViewById(R.id.fl_topic_detail);
        answerList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_answer);
        labelList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_labe);
        recordSwitch = (Switch) hasViews.internalFindViewById(R.id.switch_answer);
        topIndicator = (MagicIndicator) hasViews.internalFindViewById(R.id.magic_indicator);
        floatIndicator = (MagicIndicator) hasViews.internalFindViewById(R.id.magic_indicator_1);
        scrollView = (ObservableScrollView) hasViews.internalFindViewById(R.id.obv_view);
        viewPager = (CustomViewPager) hasViews.internalFindViewById(R.id.viewPager);
        lastButton = (ImageView) hasViews.internalFindViewById(R.id.iv_last);
        nextButton = (ImageView) hasViews.internalFindViewById(R.id.iv_next);
        actionIcon = (ImageView) hasViews.internalFindViewById(R.id.iv_action);
        collectIcon = (ImageView) hasViews.internalFindViewById(R.id.iv_collection);
        bottomLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_switch);
        aiSwitchLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_rv);
        answerLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_delive);
        commentLayout = (LinearLayout) hasViews.internalFindViewById(R.id.rl_input);
        commentHintText = (TextView) hasViews.internalFindViewById(R.id.tv_comment_title);
        commentInput = (EditText) hasViews.internalFindViewById(R.id.et_input);
        // maskView and spacerView are held as plain Views, so only View methods can be used on
        // them without a cast.
        maskView = hasViews.internalFindViewById(R.id.view_divide);
        popupContainer = (FrameLayout) hasViews.internalFindViewById(R.id.rl_ai_score);
        spacerView = hasViews.internalFindViewById(R.id.v_top);
        // These three views are looked up only to receive listeners and are not kept as fields.
        View view_collection = hasViews.internalFindViewById(R.id.ll_collection);
        View view_left = hasViews.internalFindViewById(R.id.rl_left);
        View view_send = hasViews.internalFindViewById(R.id.iv_send);
        // Tapping the right-hand count text calls showAi with the tapped view.
        if (aiCountRightText!= null) {
            aiCountRightText.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    StudyMainActivity_ .this.showAi(view);
                }

            }
            );
        }
        if (view_collection!= null) {
            view_collection.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    StudyMainActivity_ .this.toggleCollection(view);
                }

            }
            );
        }
        // The back button, previous button and next button below all call onNavClick; the view
        // passed in is the only thing that tells them apart.
        if (view_left!= null) {
            view_left.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    StudyMainActivity_ .this.onNavClick(view);
                }

            }
            );
        }
        if (lastButton!= null) {
            lastButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    StudyMainActivity_ .this.onNavClick(view);
                }

            }
            );
        }
        if (nextButton!= null) {
            nextButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    StudyMainActivity_ .this.onNavClick(view);
                }

            }
            );
        }
        // The action icon calls onRecordClick with the tapped view.
        if (actionIcon!= null) {
            actionIcon.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    StudyMainActivity_ .this.onRecordClick(view);
                }

            }
            );
        }
        // A touch listener rather than a click listener: each touch event that reaches the send
        // view, whether down, move or up, calls sendComment, and returning true consumes it, so no
        // click is fired.
        if (view_send!= null) {
            view_send.setOnTouchListener(new OnTouchListener() {


                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    StudyMainActivity_ .this.sendComment(view);
                    return true;
                }

            }
            );
        }
        if (recordSwitch!= null) {
            // The checked-change listener fires for any change of the switch state, including ones
            // made in code, and passes the new state to onSwitchChanged.
            recordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    StudyMainActivity_ .this.onSwitchChanged(compoundButton, ((boolean) b));
                }

            }
            );
        }
        // initViews runs after every field and listener is in place, so a switch change made
        // inside it already reaches onSwitchChanged.
        initViews();
    }

    /**
     * Intent builder whose startForResult starts the activity from the Fragment it was built with,
     * if any, otherwise from its Context.
     */
    public static class StudyMainActivityBuilder
        extends ActivityIntentBuilder<StudyMainActivity_ .StudyMainActivityBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public StudyMainActivityBuilder(Context context) {
            super(context, StudyMainActivity_ .class);
        }

        /**
         * The fragment's host activity becomes the Context, so the fragment must be attached when
         * the builder is created.
         */
        public StudyMainActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), StudyMainActivity_ .class);
            this.fragment = fragment;
        }

        public StudyMainActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StudyMainActivity_ .class);
            supportFragment = fragment;
        }

        /**
         * Checks the support fragment first, then the framework fragment, then an Activity
         * context; a non-Activity Context uses startActivity without a request code, so no result
         * is delivered. The support-fragment path drops lastOptions.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent,requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can chain steps after the launch, using the builder's
            // context.
            return new PostActivityStarter(context);
        }

    }

}
