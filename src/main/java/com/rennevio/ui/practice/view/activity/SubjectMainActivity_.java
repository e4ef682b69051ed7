/*
 * Subclasses SubjectMainActivity to bind views and click handlers from the subject_main_activity
 * layout and then run the base class's init(). In onCreate, this instance's OnViewChangedNotifier
 * is made the global notifier just long enough to register this activity as its listener, and then
 * the previous notifier is restored. Each setContentView overload then calls notifyViewChanged,
 * which runs onViewChanged to look up views, attach listeners and call init(). The nested builder
 * creates the Intent that opens this class and picks how to start it.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectMainActivity_
        extends SubjectMainActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Keyed by class, so putBean with a key already present replaces the earlier bean, and getBean
     * returns null for a key that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * The Bundle is ignored; registration goes to whichever notifier is global at the moment,
     * which is why onCreate swaps first.
     */
    private void registerViewChangedListener_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Object> T getBean(Class<T> clazz){
        return(T)beans_.get(clazz);
    }

    @Override
    public <T extends Object> void putBean(Class<T> clazz, T bean){
        beans_.put(clazz, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: this instance's notifier is made current before registering, and the
        // previous one is restored after the base onCreate, so later registrations are not added
        // here.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Inflating after the restore still reaches onViewChanged, because the overrides below
        // notify through the field rather than the global notifier.
        setContentView(R.layout.subject_main_activity);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Every overload notifies after the content is replaced, so each call binds all fields
        // again and runs init() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. It returns null when the id is absent from the current content,
        // and a view of the wrong type fails with a ClassCastException at its cast in
        // onViewChanged.
        return (T) findViewById(id);
    }

    public static SubjectMainActivity_.SubjectMainIntentBuilder intentFor(Context context) {
        return new SubjectMainActivity_.SubjectMainIntentBuilder(context);
    }

    public static SubjectMainActivity_.SubjectMainIntentBuilder intentFor(Fragment supportFragment) {
        return new SubjectMainActivity_.SubjectMainIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned without null checks, so an id missing from the layout leaves that
        // field null for init().
        this.stlContent = ((SegmentTabLayout) hasViews.internalFindViewById(R.id.stl_content));
        this.stlContentNew = ((SegmentTabLayout) hasViews.internalFindViewById(R.id.stl_content_new));
        this.vpContent = ((ViewPager) hasViews.internalFindViewById(R.id.vp_content));
        this.llTop = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_top));
        this.vTop = hasViews.internalFindViewById(R.id.v_top);
        this.iv = ((ImageView) hasViews.internalFindViewById(R.id.iv));
        // These two views are not kept as fields. Both listeners forward the clicked View to
        // onClickView.
        View view = hasViews.internalFindViewById(R.id.ll_search);
        View view1 = hasViews.internalFindViewById(R.id.rl_left);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickView(view);
                }

            }
            );
        }
        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickView(view);
                }

            }
            );
        }
        // Runs last, so every field above is already set when init() starts.
        init();
    }

    public static class SubjectMainIntentBuilder
            extends ActivityIntentBuilder<SubjectMainActivity_.SubjectMainIntentBuilder> {

        private Fragment fragment;

        public SubjectMainIntentBuilder(Context context) {
            super(context, SubjectMainActivity_.class);
        }

        public SubjectMainIntentBuilder(Fragment fragment) {
            // The fragment's host activity becomes the context. getActivity() is null for a
            // fragment that is not attached.
            super(fragment.getActivity(), SubjectMainActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result in its own onActivityResult. An Activity context starts
            // through ActivityCompat with lastOptions. Any other Context starts without a result,
            // and requestCode is dropped.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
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
