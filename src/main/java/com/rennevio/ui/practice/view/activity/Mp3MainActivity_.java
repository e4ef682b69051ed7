/*
 * Extends Mp3MainActivity so that its views are bound and the rl_left view answers clicks, using
 * the AndroidAnnotations runtime. onCreate installs a private notifier around the superclass's
 * creation and then always sets mp3_main_activity as the layout. setContentView fires the
 * notifier, whose callback onViewChanged fills rvsContent, tvTitle and vTop, wires rl_left to
 * onLeftClick and calls init(). MainIntentBuilder_ starts this class from a context or a fragment.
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
import com.rennevio.weight.RecycleViewScroll;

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
public final class Mp3MainActivity_
    extends Mp3MainActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> initializerBeanHolder_ = new HashMap<Class<?> , Object> ();

    private void init_(Bundle savedInstanceState) {
        // Adds this activity to the notifier that onCreate made current just before; the call
        // order in onCreate is what makes that notifier the current one.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> T getBean(Class<T> type) {
        // Null for any type never put.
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
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set unconditionally here, so onViewChanged and init() run at least once
        // after super.onCreate; if the superclass also set a layout, they run twice.
        setContentView(R.layout.mp3_main_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the layout is in place so the lookups in onViewChanged see the new views.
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
        rvsContent = ((RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_content));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        // vTop keeps the plain View type, so no cast is needed.
        vTop = hasViews.internalFindViewById(R.id.v_top);
        // rl_left is held only in a local because it needs a listener, not a field; no listener is
        // set if the layout lacks it.
        View view_rlLeft = hasViews.internalFindViewById(R.id.rl_left);
        if (view_rlLeft!= null) {
            view_rlLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3MainActivity_.this.onLeftClick();
                }

            }
            );
        }
        // Called last so init() sees all three fields and the listener already in place.
        init();
    }

    public static Mp3MainActivity_ .MainIntentBuilder_ createIntentBuilder(Context context) {
        return new Mp3MainActivity_ .MainIntentBuilder_(context);
    }

    public static Mp3MainActivity_ .MainIntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new Mp3MainActivity_ .MainIntentBuilder_(fragment);
    }

    public static class MainIntentBuilder_
        extends ActivityIntentBuilder<Mp3MainActivity_ .MainIntentBuilder_>
    {

        private Fragment fragment_;

        public MainIntentBuilder_(Context context) {
            super(context, Mp3MainActivity_.class);
        }

        public MainIntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), Mp3MainActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Three-way launch: through the fragment, through ActivityCompat for an activity
            // context, or a plain startActivity that drops the request code for any other context.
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
