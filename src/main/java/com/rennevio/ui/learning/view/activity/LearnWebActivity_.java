/*
 * Extends LearnWebActivity so that its view fields and click handlers are filled from the
 * learn_web_activity layout, and offers an intent builder for starting it. onCreate makes this
 * activity's own notifier current and registers the activity on it. It then runs the parent's
 * onCreate, restores the previous notifier and sets the layout. Every setContentView overload ends
 * by notifying that notifier, whose callback onViewChanged looks up the views, attaches listeners
 * that forward to the parent's handlers and finally calls init().
 */
package com.rennevio.ui.learning.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;

public final class LearnWebActivity_ extends LearnWebActivity implements BeanHolder, HasViews, org.androidannotations.api.view.OnViewChangedListener {


    /**
     * Owned by this instance; onViewChanged runs once for every notification it sends, which
     * happens after each setContentView call below.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Beans keyed by their class: a second putBean for the same class replaces the first, and
     * getBean for a class never put returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Called while onCreate has made onViewChangedNotifier_ the current notifier, so this
     * registration attaches the activity to its own notifier and not to whichever one was current
     * before.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static LearnWebIntentBuilder intentFor(Context context) {
        return new LearnWebIntentBuilder(context);
    }

    public static LearnWebIntentBuilder intentForFragment(Fragment fragment) {
        return new LearnWebIntentBuilder(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T_> T_ getBean(Class<T_> type) {
        return (T_) beans_.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T_ extends android.view.View> T_ internalFindViewById(int id) {
        return (T_) findViewById(id);
    }


    /**
     * The fragment_ field decides whether startForResult launches through a fragment or through
     * the context.
     */
    public static class LearnWebIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<LearnWebActivity_.LearnWebIntentBuilder> {

        private Fragment fragment_;

        public LearnWebIntentBuilder(Context context) {
            super(context, LearnWebActivity_.class);
        }

        public LearnWebIntentBuilder(Fragment fragment) {
            // The fragment's host activity becomes the context that the intent and the returned
            // PostActivityStarter use.
            super(fragment.getActivity(), LearnWebActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Picks the launcher in this order: the fragment if one was given, then an Activity
         * context with the request code and lastOptions, and otherwise a plain startActivity,
         * where requestCode is not used and no result is delivered.
         */
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back once the parent's onCreate has run;
        // registrations made in between go to this activity's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // The layout is set only after super.onCreate, so the view fields are still null while the
        // parent's onCreate runs; this call fills them through onViewChanged.
        setContentView(R.layout.learn_web_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call means the new views already exist when onViewChanged
        // looks them up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each lookup gives null when the id is absent from the current layout, which is why each
     * listener below is attached only behind a null check. rl_left and rl_right stay local because
     * only their click listeners are needed.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        wvContent = hasViews.internalFindViewById(R.id.wv_content);
        flContent = hasViews.internalFindViewById(R.id.fl_content);
        tvTitle = hasViews.internalFindViewById(R.id.tv_title);
        tvBtn = hasViews.internalFindViewById(R.id.tv_btn);
        tvCommentNum = hasViews.internalFindViewById(R.id.tv_comment_num);
        tvBtnTwo = hasViews.internalFindViewById(R.id.tv_btn_two);
        ivRight = hasViews.internalFindViewById(R.id.iv_right);
        pbWeb = hasViews.internalFindViewById(R.id.pb_web);
        srlContent = hasViews.internalFindViewById(R.id.srl_content);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        View view_rl_right = hasViews.internalFindViewById(R.id.rl_right);
        if (tvBtn != null) {
            tvBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LearnWebActivity_.this.onBtnClicked(view);
                }
            });

        }
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LearnWebActivity_.this.onLeftClicked(view);
                }
            });

        }
        if (tvCommentNum != null) {
            tvCommentNum.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LearnWebActivity_.this.onCommentNumClicked(view);
                }
            });

        }
        if (view_rl_right != null) {
            view_rl_right.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LearnWebActivity_.this.onRightClicked(view);
                }
            });

        }
        if (wvContent != null) {
            wvContent.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    // The handler's return value becomes the long-click result: true consumes the
                    // press, while false lets the WebView's own long-press handling go on.
                    return LearnWebActivity_.this.onContentLongClicked(view);
                }
            });

        }
        // Runs last, after every field and listener is in place, and again after each later
        // setContentView call.
        init();
    }

    @Override
    public <T_> void putBean(Class<T_> beanClass, T_ bean) {
        beans_.put(beanClass, bean);
    }

}
