/*
 * Extends Mp3SettingActivity so that its settings screen is bound and clickable, using the
 * AndroidAnnotations runtime. During onCreate a private notifier is current while the superclass
 * is created, then mp3_setting_activity is set. The resulting notification calls onViewChanged,
 * which fills four text fields, routes rl_left and rl_time to onViewClick and calls init().
 * SettingIntentBuilder_ creates and launches the intent for this class.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class Mp3SettingActivity_
    extends Mp3SettingActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    // Empty by default; getBean yields null for any type not put first, and repeated puts for one
    // type keep only the last.
    private final Map<Class<?> , Object> initializerBeanHolder_ = new HashMap<Class<?> , Object> ();

    private void init_(Bundle savedInstanceState) {
        // Adds this activity to the current notifier, which onCreate has made
        // onViewChangedNotifier_ just before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> T getBean(Class<T> type) {
        return ((T) initializerBeanHolder_.get(type));
    }

    @Override
    public <T> void putBean(Class<T> type, T data) {
        initializerBeanHolder_.put(type, data);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // the notifier stays installed while the superclass creates itself
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the prior notifier, so this activity's listener stays attached only to its own
        // instance notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set unconditionally after super.onCreate, so binding and init() always happen at least
        // once.
        setContentView(R.layout.mp3_setting_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change re-binds the fields and re-runs init().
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvSetting = ((TextView) hasViews.internalFindViewById(R.id.tv_setting));
        tvTime = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        tvIssuse = ((TextView) hasViews.internalFindViewById(R.id.tv_issuse));
        // rl_left and rl_time are needed only for clicks, so locals suffice; both go to
        // onViewClick, which tells them apart by the view passed in.
        View view_rlLeft = hasViews.internalFindViewById(R.id.rl_left);
        View view_rlTime = hasViews.internalFindViewById(R.id.rl_time);
        // A layout without these ids simply gets no listener; no error is raised.
        if (view_rlLeft!= null) {
            view_rlLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3SettingActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_rlTime!= null) {
            view_rlTime.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3SettingActivity_.this.onViewClick(view);
                }

            }
            );
        }
        // Runs once the fields and listeners are ready.
        init();
    }

    public static Mp3SettingActivity_ .SettingIntentBuilder_ createIntentBuilder(Context context) {
        return new Mp3SettingActivity_ .SettingIntentBuilder_(context);
    }

    public static Mp3SettingActivity_ .SettingIntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new Mp3SettingActivity_ .SettingIntentBuilder_(fragment);
    }

    public static class SettingIntentBuilder_
        extends ActivityIntentBuilder<Mp3SettingActivity_ .SettingIntentBuilder_>
    {

        private Fragment fragment_;

        public SettingIntentBuilder_(Context context) {
            super(context, Mp3SettingActivity_.class);
        }

        public SettingIntentBuilder_(Fragment fragment) {
            // The context comes from the fragment's host activity when this builder is made.
            super(fragment.getActivity(), Mp3SettingActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment launches return the result to the fragment; activity contexts go through
            // ActivityCompat with lastOptions; other contexts just start the activity, without the
            // request code.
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
