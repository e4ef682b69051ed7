/*
 * Binds the question-detail screen's many layout views to inherited fields and attaches click,
 * touch and checked-change handlers that forward to superclass methods. It also keeps a
 * per-activity bean map and offers a builder for launching the screen. onCreate installs this
 * activity's own OnViewChangedNotifier, so that init_ registers this object as its listener. It
 * restores the previous notifier after super.onCreate and then inflates study_main_activity. Every
 * setContentView overload fires the notifier, so onViewChanged does all lookups and wiring after
 * inflation and finishes by calling init(). Calling setContentView again repeats the whole binding
 * and the init() call.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuestionDetailActivity_
    extends QuestionDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Beans are keyed by exact Class, so putting the same class twice keeps only the last bean.
     */
    private final Map<Class<?>, Object> beansHolder = new HashMap<Class<?> , Object> ();
    /**
     * Only this activity registers with this notifier, so each notification lands in
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ go to this activity's own notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Registration depends on viewChangedNotifier_ being the installed notifier at this point,
        // so this call must stay between the two replaceNotifier calls.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This layout must contain the ids looked up in onViewChanged. Any id it lacks leaves its
        // field null and that view without a listener.
        setContentView(R.layout.study_main_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView is what lets the lookups in onViewChanged find the
        // freshly inflated views.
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

    public static QuestionDetailActivity_.QuestionDetailActivityIntentBuilder_ intent(Context context) {
        return new QuestionDetailActivity_.QuestionDetailActivityIntentBuilder_(context);
    }

    public static QuestionDetailActivity_.QuestionDetailActivityIntentBuilder_ intent(Fragment supportFragment) {
        return new QuestionDetailActivity_.QuestionDetailActivityIntentBuilder_(supportFragment);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beansHolder.put(beanClass, bean);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // A class that was never put yields null, and the unchecked cast defers any type mismatch
        // to the caller's use of the value.
        return ((T) beansHolder.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // findViewById returns null when the id is missing from the current content view, and
        // every null check below relies on that.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts throw ClassCastException if a view with the given id has a different type in
        // the layout, so changing a view's type in the XML means changing the field type too.
        mTvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        mTvLeft = ((TextView) hasViews.internalFindViewById(R.id.tv_left));
        mTvRight = ((TextView) hasViews.internalFindViewById(R.id.tv_right));
        mTvRead = ((TextView) hasViews.internalFindViewById(R.id.tv_read));
        // Field names here do not always match their ids (mTvType reads tv_notify_net, mTvNumber
        // reads btn_fill_blank), so search by id when editing the layout.
        mTvType = ((TextView) hasViews.internalFindViewById(R.id.tv_notify_net));
        mTvNumber = ((TextView) hasViews.internalFindViewById(R.id.btn_fill_blank));
        mTvReMode = ((TextView) hasViews.internalFindViewById(R.id.tv_ra_mode));
        mTvAnswer = ((TextView) hasViews.internalFindViewById(R.id.tv_answer));
        mTvTeacher = ((TextView) hasViews.internalFindViewById(R.id.tv_teacher));
        mTvTime = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        mFlTopicDetail = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_topic_detail));
        mRvAnswer = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_answer));
        mRvMultiAnswer = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_labe));
        mSwitchText = ((Switch) hasViews.internalFindViewById(R.id.switch_answer));
        mSwitchAction = ((Switch) hasViews.internalFindViewById(R.id.switch_auto));
        mCoordinatorLayout = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.cod_layout));
        mRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content));
        mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.abl_content));
        mViewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        mIvLast = ((ImageView) hasViews.internalFindViewById(R.id.iv_last));
        mIvNext = ((ImageView) hasViews.internalFindViewById(R.id.iv_next));
        mIvAction = ((ImageView) hasViews.internalFindViewById(R.id.iv_action));
        mIvCollection = ((ImageView) hasViews.internalFindViewById(R.id.iv_collection));
        mIvNewWord = ((ImageView) hasViews.internalFindViewById(R.id.iv_new_word));
        mIvWord = ((ImageView) hasViews.internalFindViewById(R.id.iv_word_text));
        mIvWord1 = ((ImageView) hasViews.internalFindViewById(R.id.iv_word_text_l));
        mIvShare = ((ImageView) hasViews.internalFindViewById(R.id.iv_share));
        mLlDelive = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_delive));
        mLlRlInput = ((LinearLayout) hasViews.internalFindViewById(R.id.rl_input));
        mRlAnswerWord = ((LinearLayout) hasViews.internalFindViewById(R.id.rl_answer_word));
        mLlInput = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_input));
        mTvCommentTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_comment_title));
        mTvCollectionCancel = ((TextView) hasViews.internalFindViewById(R.id.iv_collect_cancel));
        mTvCollectionCancelAll = ((TextView) hasViews.internalFindViewById(R.id.iv_collect_cancel_all));
        mTvWord = ((TextView) hasViews.internalFindViewById(R.id.tv_word_text));
        mTvWord1 = ((TextView) hasViews.internalFindViewById(R.id.tv_word_text_l));
        mEtInput = ((EditText) hasViews.internalFindViewById(R.id.et_input));
        mEtAnswer = ((EditText) hasViews.internalFindViewById(R.id.et_answer));
        mFlRlAiScore = ((FrameLayout) hasViews.internalFindViewById(R.id.rl_ai_score));
        // mVTop is kept as a plain View with no cast, so any view type with id v_top is accepted.
        mVTop = hasViews.internalFindViewById(R.id.v_top);
        mRlWordGuild = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_word_guid));
        mLlSwitch = ((RelativeLayout) hasViews.internalFindViewById(R.id.ll_switch));
        mRlTextWord = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_text_word));
        mLlRv = ((RelativeLayout) hasViews.internalFindViewById(R.id.ll_rv));
        mLlCollect = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_collect));
        mConstraintLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.ll_swt_tip));
        mRelativeLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_coll));
        mMySlidingTabLayout = ((MySlidingTabLayout) hasViews.internalFindViewById(R.id.sl_title));
        mBntVip = ((Button) hasViews.internalFindViewById(R.id.btn_purvip));
        mJavaFlowLayout = ((FlexboxLayout) hasViews.internalFindViewById(R.id.fb_label));
        // These seven views are looked up only so listeners can be attached, and they are not kept
        // in fields after this method returns.
        View view_ll_collection = hasViews.internalFindViewById(R.id.ll_collection);
        View view_iv_collect_yellow = hasViews.internalFindViewById(R.id.iv_collect_yellow);
        View view_iv_collect_red = hasViews.internalFindViewById(R.id.iv_collect_red);
        View view_iv_collect_green = hasViews.internalFindViewById(R.id.iv_collect_green);
        View view_iv_collect_blue = hasViews.internalFindViewById(R.id.iv_collect_blue);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        View view_iv_send = hasViews.internalFindViewById(R.id.iv_send);
        // Each listener is attached only if its view exists, so a layout variant that lacks a view
        // simply has no handler for it.
        if (mIvNewWord!= null) {
            mIvNewWord.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickNewWord();
                }
            }
            );
        }
        if (mTvReMode!= null) {
            mTvReMode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickRaMode();
                }
            }
            );
        }
        if (mTvRight!= null) {
            mTvRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // showAi gets the clicked view rather than a fixed argument.
                    QuestionDetailActivity_.this.showAi(view);
                }
            }
            );
        }
        if (mIvShare!= null) {
            mIvShare.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickShare(view);
                }
            }
            );
        }
        if (view_ll_collection!= null) {
            view_ll_collection.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickCollection(view);
                }
            }
            );
        }
        // rl_coll, the iv_collect_yellow, red, green and blue views, and both cancel views all
        // route to clickCollectOption with the clicked view. That method must tell them apart by
        // the view it receives, and any new option view added here needs handling there as well.
        if (mRelativeLayout!= null) {
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickCollectOption(view);
                }
            }
            );
        }
        if (view_iv_collect_yellow!= null) {
            view_iv_collect_yellow.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickCollectOption(view);
                }
            }
            );
        }
        if (view_iv_collect_red!= null) {
            view_iv_collect_red.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickCollectOption(view);
                }
            }
            );
        }
        if (view_iv_collect_green!= null) {
            view_iv_collect_green.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickCollectOption(view);
                }
            }
            );
        }
        if (view_iv_collect_blue!= null) {
            view_iv_collect_blue.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickCollectOption(view);
                }
            }
            );
        }
        if (mTvCollectionCancel!= null) {
            mTvCollectionCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickCollectOption(view);
                }
            }
            );
        }
        if (mTvCollectionCancelAll!= null) {
            mTvCollectionCancelAll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickCollectOption(view);
                }
            }
            );
        }
        // clickPurchaseVip takes no argument, so the button's identity is not passed on.
        if (mBntVip!= null) {
            mBntVip.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickPurchaseVip();
                }
            }
            );
        }
        // rl_left, tv_left, iv_last and iv_next all share clickNavigation. It receives the clicked
        // view and has to distinguish these four sources itself.
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickNavigation(view);
                }
            }
            );
        }
        if (mTvLeft!= null) {
            mTvLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickNavigation(view);
                }
            }
            );
        }
        if (mIvLast!= null) {
            mIvLast.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickNavigation(view);
                }
            }
            );
        }
        if (mIvNext!= null) {
            mIvNext.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickNavigation(view);
                }
            }
            );
        }
        if (mIvAction!= null) {
            mIvAction.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickAction(view);
                }
            }
            );
        }
        if (mTvRead!= null) {
            mTvRead.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickRead(view);
                }
            }
            );
        }
        // clickTeacher and clickFillBlank below take no view argument.
        if (mTvTeacher!= null) {
            mTvTeacher.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickTeacher();
                }
            }
            );
        }
        if (mTvNumber!= null) {
            mTvNumber.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuestionDetailActivity_.this.clickFillBlank();
                }
            }
            );
        }
        // A touch listener is used here instead of a click listener, so touchSend runs for every
        // MotionEvent (down, each move, up, cancel) rather than once per tap. It gets only the
        // view, not the event, so it cannot see which action occurred.
        if (view_iv_send!= null) {
            view_iv_send.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    QuestionDetailActivity_.this.touchSend(view);
                    // Returning true consumes every touch, so no click or long-click listener set
                    // on iv_send would ever fire.
                    return true;
                }
            }
            );
        }
        if (mSwitchText!= null) {
            // onCheckedChanged fires for user toggles and also for setChecked calls that change
            // the state. Setting mSwitchText from code, including inside init(), therefore runs
            // answerSwitchChanged.
            mSwitchText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    QuestionDetailActivity_.this.answerSwitchChanged(compoundButton, b);
                }
            }
            );
        }
        if (mSwitchAction!= null) {
            // The same applies here: any programmatic change to mSwitchAction's checked state
            // reaches autoSwitchChanged.
            mSwitchAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    QuestionDetailActivity_.this.autoSwitchChanged(compoundButton, b);
                }
            }
            );
        }
        // Called only after all fields and listeners are in place, so init() can use every bound
        // view.
        init();
    }

    public static class QuestionDetailActivityIntentBuilder_
        extends ActivityIntentBuilder<QuestionDetailActivity_.QuestionDetailActivityIntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public QuestionDetailActivityIntentBuilder_(Context context) {
            super(context, QuestionDetailActivity_.class);
        }

        public QuestionDetailActivityIntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), QuestionDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // When built from a fragment, the launch goes through that fragment, so
            // onActivityResult is delivered to it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // An Activity context receives the result directly, and lastOptions carries
                    // any launch options set on the builder.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot get a result back, so requestCode is discarded
                    // here.
                    context.startActivity(intent);
                }
            }
            // The returned starter wraps the same context for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
