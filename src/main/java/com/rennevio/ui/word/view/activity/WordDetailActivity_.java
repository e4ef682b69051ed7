/*
 * Builds the word detail screen on top of WordDetailActivity. onCreate sets the layout, and the
 * view-changed notification runs onViewChanged, which binds the word, pronunciation, translation,
 * example, button and header fields plus the scroll view, attaches click handlers and then calls
 * init(). Several views come as a regular and a _top pair. The clickable pairs (llUk and llUkTop,
 * llUs and llUsTop, tvDelete and tvDeleteTop) share one handler. Eight views go to onViewClick and
 * the two button rows go to onBtnClick, each passing the clicked view. WordDetailIntentBuilder
 * opens the screen from a Context or a Fragment.
 */
package com.rennevio.ui.word.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.weight.scrollerview.MyScrollerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WordDetailActivity_ extends WordDetailActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Fired by every setContentView overload. It reaches onViewChanged only because onCreate
     * registers this activity while this notifier is current.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Class-keyed store for putBean and getBean; a repeated put for the same class overwrites the
     * earlier bean.
     */
    private final Map<Class<?>, Object> beans = new HashMap<>();

    private void registerViewListener(Bundle savedInstanceState) {
        // Registers with the current notifier, so it only lands on viewNotifier when called inside
        // the swap in onCreate. The bundle is unused.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static WordDetailIntentBuilder newBuilder(Context context) {
        return new WordDetailIntentBuilder(context);
    }

    public static WordDetailIntentBuilder newBuilder(Fragment fragment) {
        return new WordDetailIntentBuilder(fragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null if nothing was stored for clazz.
        return (T) beans.get(clazz);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for ids absent from the current layout. The click wiring below null-checks
        // each view for that reason.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view callbacks to this activity's notifier while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the swap is undone and fires viewNotifier, so binding and init() follow the
        // superclass onCreate.
        setContentView(R.layout.word_detail_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Rerun on each setContentView call, rebinding every field to the latest layout. Any
        // missing id leaves its field null.
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvWord = (TextView) hasViews.internalFindViewById(R.id.tv_word);
        tvDelete = (TextView) hasViews.internalFindViewById(R.id.tv_delete);
        tvUk = (TextView) hasViews.internalFindViewById(R.id.tv_uk);
        tvUs = (TextView) hasViews.internalFindViewById(R.id.tv_us);
        tvTranslate = (TextView) hasViews.internalFindViewById(R.id.tv_translate);
        tvExample = (TextView) hasViews.internalFindViewById(R.id.tv_example);
        tvLeftBtn = (TextView) hasViews.internalFindViewById(R.id.tv_left_btn);
        tvRightBtn = (TextView) hasViews.internalFindViewById(R.id.tv_right_btn);
        tvCover = (TextView) hasViews.internalFindViewById(R.id.tv_cover);
        tvOrigin = (TextView) hasViews.internalFindViewById(R.id.tv_origin);
        llUk = (LinearLayout) hasViews.internalFindViewById(R.id.ll_uk);
        llUs = (LinearLayout) hasViews.internalFindViewById(R.id.ll_us);
        llLeftBtn = (LinearLayout) hasViews.internalFindViewById(R.id.ll_left_btn);
        llRightBtn = (LinearLayout) hasViews.internalFindViewById(R.id.ll_right_btn);
        llBtn = (LinearLayout) hasViews.internalFindViewById(R.id.ll_btn);
        llWord = (LinearLayout) hasViews.internalFindViewById(R.id.ll_word);
        llHeader = (LinearLayout) hasViews.internalFindViewById(R.id.ll_header);
        ivLeftBtn = (ImageView) hasViews.internalFindViewById(R.id.iv_left_btn);
        ivRightBtn = (ImageView) hasViews.internalFindViewById(R.id.iv_right_btn);
        viewDivideBtn = (View) hasViews.internalFindViewById(R.id.view_divide_btn);
        // The _top views bound from here on duplicate the word, delete and uk/us views bound
        // above, each with its own id.
        llTop = (LinearLayout) hasViews.internalFindViewById(R.id.ll_top);
        llUkTop = (LinearLayout) hasViews.internalFindViewById(R.id.ll_uk_top);
        llUsTop = (LinearLayout) hasViews.internalFindViewById(R.id.ll_us_top);
        tvWordTop = (TextView) hasViews.internalFindViewById(R.id.tv_word_top);
        tvDeleteTop = (TextView) hasViews.internalFindViewById(R.id.tv_delete_top);
        tvUkTop = (TextView) hasViews.internalFindViewById(R.id.tv_uk_top);
        tvUsTop = (TextView) hasViews.internalFindViewById(R.id.tv_us_top);
        // The id is spelled my_scorll, and it must match the layout exactly as written.
        myScroll = (MyScrollerView) hasViews.internalFindViewById(R.id.my_scorll);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // These locals reuse fields already bound above instead of a second lookup, so each
        // listener lands on the same object the field holds.
        View view_tv_cover = tvCover;
        View view_ll_uk = llUk;
        View view_ll_uk_top = llUkTop;
        View view_ll_us = llUs;
        View view_ll_us_top = llUsTop;
        View view_tv_delete = tvDelete;
        View view_tv_delete_top = tvDeleteTop;
        View view_ll_left_btn = llLeftBtn;
        View view_ll_right_btn = llRightBtn;
        // The back area shares onViewClick with the content views, so that handler has only the
        // passed view to tell a back tap apart.
        if (view_rl_left != null)        {
            view_rl_left.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    WordDetailActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_tv_cover != null)        {
            view_tv_cover.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    WordDetailActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_ll_uk != null)        {
            view_ll_uk.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    WordDetailActivity_.this.onViewClick(view);
                }
            });
        }
        // The _top copy of each pair gets the same handler as its regular twin, so a tap on either
        // one has the same effect.
        if (view_ll_uk_top != null)        {
            view_ll_uk_top.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    WordDetailActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_ll_us != null)        {
            view_ll_us.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    WordDetailActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_ll_us_top != null)        {
            view_ll_us_top.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    WordDetailActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_tv_delete != null)        {
            view_tv_delete.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    WordDetailActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_tv_delete_top != null)        {
            view_tv_delete_top.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    WordDetailActivity_.this.onViewClick(view);
                }
            });
        }
        // Only the two button rows go to onBtnClick. ivLeftBtn, ivRightBtn, tvLeftBtn and
        // tvRightBtn are bound but get no listener of their own here.
        if (view_ll_left_btn != null)        {
            view_ll_left_btn.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    WordDetailActivity_.this.onBtnClick(view);
                }
            });
        }
        if (view_ll_right_btn != null)        {
            view_ll_right_btn.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(View view) {
                    WordDetailActivity_.this.onBtnClick(view);
                }
            });
        }
        // Called after all fields and listeners are set, so init() can use any of them.
        init();
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans.put(clazz, bean);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload re-fires the notifier, rerunning onViewChanged and init().
        // setOnClickListener replaces the previous listener on each view, so the ten handlers do
        // not stack.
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

    public static class WordDetailIntentBuilder extends ActivityIntentBuilder<WordDetailIntentBuilder> {
        private Fragment fragment;

        public WordDetailIntentBuilder(Context context) {
            super(context, WordDetailActivity_.class);
        }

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

        public WordDetailIntentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment so
            // startForResult can deliver the result to it. The Context constructor leaves fragment
            // null.
            super(fragment.getActivity(), WordDetailActivity_.class);
            this.fragment = fragment;
        }
    }

}
