/*
 * Binds course_list_activity to the views and the click handler inherited from CourseListActivity,
 * and supplies an Intent builder for this subclass. onCreate sets the layout only when the content
 * frame is still empty, so a parent onCreate that installs its own layout keeps it. Either way the
 * view is bound through the setContentView overrides. Those overrides notify the instance notifier
 * and run onViewChanged, which ends in init().
 */
package com.rennevio.ui.course.view.activity;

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
import com.rennevio.weight.RecycleViewScroll;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourseListActivity_
    extends CourseListActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Reached only through getBean and putBean; nothing else in this class reads it.
     */
    private final Map<Class<?> , Object> beans = new HashMap<Class<?> , Object> ();

    private void registerViewListener(Bundle savedInstanceState) {
        // Takes effect only because onCreate makes this instance's notifier current just before
        // the call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static CourseListActivity_ .CourseListActivityBuilder builderFor(Context context) {
        return new CourseListActivity_ .CourseListActivityBuilder(context);
    }

    public static CourseListActivity_ .CourseListActivityBuilder builderForFragment(Fragment fragment) {
        return new CourseListActivity_ .CourseListActivityBuilder(fragment);
    }

    @Override
    public<T > T getBean(Class<T> clazz) {
        return ((T)(beans.get(clazz)));
    }

    @Override
    public<T > void putBean(Class<T> clazz, T bean) {
        beans.put(clazz, bean);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // If super.onCreate already called setContentView, that call went through the override
        // below, bound the views and ran init(); the empty-content check then skips a second pass.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // When super.onCreate has not set a layout, setting it here fires onViewChanged through the
        // override, which binds views and ends by calling init().
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.course_list_activity);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Called both from the check in onCreate and from any later layout change, and each call
        // rebinds the fields and reruns init().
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        rvsTag = ((RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_tag));
        rvsContent = ((RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_content));
        tvCourseName = ((TextView) hasViews.internalFindViewById(R.id.tv_course_name));
        tvCourseDec = ((TextView) hasViews.internalFindViewById(R.id.tv_course_dec));
        tvTag = ((TextView) hasViews.internalFindViewById(R.id.tv_tag));
        ivCourseImg = ((ImageView) hasViews.internalFindViewById(R.id.iv_course_img));
        ivBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_back));
        // v_top is assigned as a plain View, with no cast.
        vTop = hasViews.internalFindViewById(R.id.v_top);
        llTop = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_top));
        // A null result here, when the layout lacks the id, is stored as is; only the click target
        // below is null-checked.
        srlContent = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content));
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // A missing rl_left view leaves the screen without that click handler instead of throwing.
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CourseListActivity_ .this.rlLeftClicked();
                }

            }
            );
        }
        init();
    }

    public static class CourseListActivityBuilder
        extends ActivityIntentBuilder<CourseListActivity_ .CourseListActivityBuilder>
    {

        private Fragment fragment;

        public CourseListActivityBuilder(Context context) {
            super(context, CourseListActivity_ .class);
        }

        public CourseListActivityBuilder(Fragment fragment) {
            // fragment.getActivity() is read once here and becomes the Intent's context.
            super(fragment.getActivity(), CourseListActivity_ .class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // Only an Activity can start for result this way; lastOptions is whatever
                    // options bundle the builder holds.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,lastOptions);
                } else {
                    // A non-Activity context cannot receive a result, so requestCode is dropped on
                    // this path.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
