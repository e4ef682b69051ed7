/*
 * Builds the word check screen on top of WordCheckActivity. After onCreate sets the layout, the
 * view-changed notification runs onViewChanged, which binds the inherited view fields and attaches
 * handlers for the back area, the language label and the play button, then runs init(). The
 * notifier swap in onCreate is what makes this activity the listener for that notification.
 * WordCheckIntentBuilder starts the screen from a Context or a Fragment and decides where any
 * result is delivered.
 */
package com.rennevio.ui.word.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WordCheckActivity_ extends WordCheckActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Notifier fired by every setContentView overload; it reaches onViewChanged only because of
     * the registration done in onCreate.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans = new HashMap<>();

    /**
     * Attaches this activity to the current notifier, which is viewNotifier only during the swap
     * in onCreate. The bundle is not used.
     */
    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static WordCheckActivity_.WordCheckIntentBuilder newBuilder(Context context) {
        return new WordCheckActivity_.WordCheckIntentBuilder(context);
    }

    public static WordCheckActivity_.WordCheckIntentBuilder newBuilder(Fragment fragment) {
        return new WordCheckActivity_.WordCheckIntentBuilder(fragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans.get(clazz);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an id not present in the current layout, hence the null checks before
        // each listener.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view callbacks to this activity's notifier while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The swap is already undone at this point. This call fires viewNotifier, so binding and
        // init() happen after the superclass onCreate.
        setContentView(R.layout.word_check_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Repeated on every setContentView call, so the fields always refer to the latest layout,
        // and a missing id leaves a field null.
        tvTitle=(TextView)hasViews.internalFindViewById(R.id.tv_title);
        tvLanguage=(TextView)hasViews.internalFindViewById(R.id.tv_language);
        tvNotice=(TextView)hasViews.internalFindViewById(R.id.tv_notice);
        tvQuesTitle=(TextView)hasViews.internalFindViewById(R.id.tv_ques_title);
        tvTime=(TextView)hasViews.internalFindViewById(R.id.tv_time);
        rvsContent=(RecycleViewScroll)hasViews.internalFindViewById(R.id.rvs_content);
        rlAudio=(RelativeLayout)hasViews.internalFindViewById(R.id.rl_audio);
        ivPlay=(ImageView)hasViews.internalFindViewById(R.id.iv_play);
        // sbContent and rlAudio are only bound here; no listener is attached to them in this
        // method.
        sbContent=(SeekBar)hasViews.internalFindViewById(R.id.sb_content);
        View rl_left_view = hasViews.internalFindViewById(R.id.rl_left);
        if (rl_left_view!=null) {
            rl_left_view.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    WordCheckActivity_.this.onLeftClick();
                }
            });
        }
        // tvLanguage and ivPlay serve as both fields and click targets. Their handlers take no
        // view argument because each handler serves a single view.
        if (tvLanguage!=null) {
            tvLanguage.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    WordCheckActivity_.this.onLanguageClick();
                }
            });
        }
        if (ivPlay!=null) {
            ivPlay.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    WordCheckActivity_.this.onPlayClick();
                }
            });
        }
        // Runs last, once all fields and listeners are in place.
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

    public static class WordCheckIntentBuilder extends ActivityIntentBuilder<WordCheckActivity_.WordCheckIntentBuilder> {
        private Fragment fragment;

        public WordCheckIntentBuilder(Context context) {
            super(context, WordCheckActivity_.class);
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

        public WordCheckIntentBuilder(Fragment fragment) {
            // Takes the fragment's host activity as the context and keeps the fragment for
            // startForResult. The Context constructor leaves fragment null.
            super(fragment.getActivity(), WordCheckActivity_.class);
            this.fragment = fragment;
        }
    }

}
