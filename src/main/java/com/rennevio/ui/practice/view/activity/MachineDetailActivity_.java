/*
 * Subclass of MachineDetailActivity that wires it with AndroidAnnotations: onCreate registers this
 * activity with its own OnViewChangedNotifier, runs the base onCreate, restores the previous
 * notifier and then inflates machine_detail_activity. Each setContentView overload notifies the
 * listener, so onViewChanged binds the view fields by id, routes send touches, collection clicks,
 * navigation clicks and the action-text click to handler methods of MachineDetailActivity, and
 * finally calls init. A static intent builder starts the screen from a context or either fragment
 * type and picks the matching startActivityForResult path.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.rennevio.weight.viewpager.CustomViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MachineDetailActivity_ extends MachineDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and the base onCreate, which is enough for
        // the registration to attach to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here, after the previous notifier is restored, is what triggers onViewChanged
        // and therefore init.
        setContentView(com.rennevio.R.layout.machine_detail_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later call to a setContentView overload also reruns onViewChanged, rebinding every
        // field and calling init again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MachineDetailActivity_ .MachineDetailActivityIntentBuilder intent(Context context) {
        return new MachineDetailActivity_ .MachineDetailActivityIntentBuilder(context);
    }

    public static MachineDetailActivity_ .MachineDetailActivityIntentBuilder intent(android.app.Fragment fragment) {
        return new MachineDetailActivity_ .MachineDetailActivityIntentBuilder(fragment);
    }

    public static MachineDetailActivity_ .MachineDetailActivityIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new MachineDetailActivity_ .MachineDetailActivityIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Several field names differ from their ids, for example ivPrev is iv_last,
        // layoutExplanations is ll_delive and flPopupContainer is rl_ai_score, so renaming an id
        // in the layout has to be matched here.
        tvTitle = ((TextView) hasViews.internalFindViewById(com.rennevio.R.id.tv_title));
        tvAction = ((TextView) hasViews.internalFindViewById(com.rennevio.R.id.tv_action));
        refreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(com.rennevio.R.id.srl_content));
        topicContainer = ((FrameLayout) hasViews.internalFindViewById(com.rennevio.R.id.fl_topic_detail));
        rvAnswers = ((RecyclerView) hasViews.internalFindViewById(com.rennevio.R.id.rv_answer));
        rvLabels = ((RecyclerView) hasViews.internalFindViewById(com.rennevio.R.id.rv_labe));
        topIndicator = ((MagicIndicator) hasViews.internalFindViewById(com.rennevio.R.id.magic_indicator));
        floatingIndicator = ((MagicIndicator) hasViews.internalFindViewById(com.rennevio.R.id.magic_indicator_1));
        scrollView = ((ObservableScrollView) hasViews.internalFindViewById(com.rennevio.R.id.obv_view));
        viewPager = ((CustomViewPager) hasViews.internalFindViewById(com.rennevio.R.id.viewPager));
        ivPrev = ((ImageView) hasViews.internalFindViewById(com.rennevio.R.id.iv_last));
        ivNext = ((ImageView) hasViews.internalFindViewById(com.rennevio.R.id.iv_next));
        ivCollection = ((ImageView) hasViews.internalFindViewById(com.rennevio.R.id.iv_collection));
        topBar = ((LinearLayout) hasViews.internalFindViewById(com.rennevio.R.id.ll_top));
        layoutAnswers = ((LinearLayout) hasViews.internalFindViewById(com.rennevio.R.id.ll_rv));
        layoutExplanations = ((LinearLayout) hasViews.internalFindViewById(com.rennevio.R.id.ll_delive));
        layoutComment = ((LinearLayout) hasViews.internalFindViewById(com.rennevio.R.id.rl_input));
        tvCommentHint = ((TextView) hasViews.internalFindViewById(com.rennevio.R.id.tv_comment_title));
        etInput = ((EditText) hasViews.internalFindViewById(com.rennevio.R.id.et_input));
        // viewShadow and viewStatusBar are kept as plain View, so no cast is applied to them.
        viewShadow = hasViews.internalFindViewById(com.rennevio.R.id.view_divide);
        viewStatusBar = hasViews.internalFindViewById(com.rennevio.R.id.v_top);
        flPopupContainer = ((FrameLayout) hasViews.internalFindViewById(com.rennevio.R.id.rl_ai_score));
        // These container views are only used for wiring listeners and are not stored in fields.
        View view_find = hasViews.internalFindViewById(com.rennevio.R.id.iv_send);
        View view_find1 = hasViews.internalFindViewById(com.rennevio.R.id.ll_collection);
        View view_find2 = hasViews.internalFindViewById(com.rennevio.R.id.rl_next);
        View view_find4 = hasViews.internalFindViewById(com.rennevio.R.id.rl_left);
        View view_find5 = hasViews.internalFindViewById(com.rennevio.R.id.rl_last);
        if (view_find != null) {
            // A touch listener rather than a click: onSendTouch is called for every MotionEvent on
            // the send view (a simple tap gives at least a DOWN and an UP, so two calls), without
            // the event itself, and returning true consumes each one so no click or default touch
            // handling follows.
            view_find.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    MachineDetailActivity_.this.onSendTouch(view);
                    return true;
                }

            }
            );
        }
        if (view_find1 != null) {
            view_find1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MachineDetailActivity_.this.onCollectionClick(view);
                }

            }
            );
        }
        // Five views share onNavClick (rl_next, iv_next, rl_left, rl_last and iv_last); it
        // receives the clicked view, so the view id is what can tell them apart.
        if (view_find2 != null) {
            view_find2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MachineDetailActivity_.this.onNavClick(view);
                }

            }
            );
        }
        // Uses the already bound field rather than a fresh lookup; like the others, wiring is
        // skipped when the layout lacks this view.
        if (ivNext != null) {
            ivNext.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MachineDetailActivity_.this.onNavClick(view);
                }

            }
            );
        }
        if (view_find4 != null) {
            view_find4.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MachineDetailActivity_.this.onNavClick(view);
                }

            }
            );
        }
        if (view_find5 != null) {
            view_find5.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MachineDetailActivity_.this.onNavClick(view);
                }

            }
            );
        }
        if (ivPrev != null) {
            ivPrev.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MachineDetailActivity_.this.onNavClick(view);
                }

            }
            );
        }
        // tvAction also serves as a click target, routed to onTopicListClick.
        if (tvAction!= null) {
            tvAction.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MachineDetailActivity_.this.onTopicListClick(view);
                }

            }
            );
        }
        // init runs only after every field and listener above is in place.
        init();
    }

    public static class MachineDetailActivityIntentBuilder
        extends ActivityIntentBuilder<MachineDetailActivity_ .MachineDetailActivityIntentBuilder>
    {

        /**
         * At most one of these is non-null, fixed by the constructor used; startForResult checks
         * the support fragment first.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public MachineDetailActivityIntentBuilder(Context context) {
            super(context, MachineDetailActivity_ .class);
        }

        /**
         * Takes the fragment's host activity as the context, which is null for a fragment not
         * attached to an activity, and keeps the fragment so the result is delivered to it.
         */
        public MachineDetailActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MachineDetailActivity_ .class);
            fragmentSupport_ = fragment;
        }

        public MachineDetailActivityIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), MachineDetailActivity_ .class);
            fragment_ = fragment;
        }

        /**
         * Tries, in order, the support fragment, the platform fragment and an activity context;
         * only a non-activity context falls back to a plain startActivity, where requestCode is
         * ignored and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
