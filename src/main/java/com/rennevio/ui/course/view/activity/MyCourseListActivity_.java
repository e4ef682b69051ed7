/*
 * Binds my_course_list_activity, with its refresh layout, list and left and right click areas, to
 * fields and handlers inherited from MyCourseListActivity, and provides an Intent builder for this
 * subclass. The activity registers on its own notifier around the parent onCreate, then sets the
 * layout. Each setContentView override notifies, so onViewChanged binds the views, attaches the
 * two click listeners and calls init().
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
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCourseListActivity_
    extends MyCourseListActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * getBean and putBean are the only access to this map; a lookup for a class never stored
     * returns null.
     */
    private final Map<Class<?> , Object> beans = new HashMap<Class<?> , Object> ();

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static MyCourseListActivity_ .MyCourseListActivityBuilder builderFor(Context context) {
        return new MyCourseListActivity_ .MyCourseListActivityBuilder(context);
    }

    public static MyCourseListActivity_ .MyCourseListActivityBuilder builderForFragment(Fragment fragment) {
        return new MyCourseListActivity_ .MyCourseListActivityBuilder(fragment);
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
        // Swapping the notifier before registerViewListener makes the registration land on this
        // instance's notifier rather than on whatever notifier was current; the old notifier is
        // put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // An unconditional call: it replaces any layout the parent onCreate installed and triggers
        // onViewChanged through the override below.
        setContentView(R.layout.my_course_list_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies after the parent installs the view, so a later layout swap
        // rebinds all fields and reruns init().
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
        srlContent = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content));
        rvContent = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_content));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvNull = ((TextView) hasViews.internalFindViewById(R.id.tv_null));
        llNull = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_null));
        ivRight = ((ImageView) hasViews.internalFindViewById(R.id.iv_right));
        // vTop is assigned the View as found, with no cast.
        vTop = hasViews.internalFindViewById(R.id.v_top);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // rl_left and rl_right are looked up only to attach listeners; neither is kept in a field.
        View view_rl_right = hasViews.internalFindViewById(R.id.rl_right);
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyCourseListActivity_ .this.rlLeftClicked();
                }

            }
            );
        }
        // A layout without rl_right simply gets no rlRightClicked handler.
        if (view_rl_right!= null) {
            view_rl_right.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyCourseListActivity_ .this.rlRightClicked();
                }

            }
            );
        }
        // init() runs only after all seven fields are assigned and both listeners are attached.
        init();
    }

    public static class MyCourseListActivityBuilder
        extends ActivityIntentBuilder<MyCourseListActivity_ .MyCourseListActivityBuilder>
    {

        private Fragment fragment;

        public MyCourseListActivityBuilder(Context context) {
            super(context, MyCourseListActivity_ .class);
        }

        public MyCourseListActivityBuilder(Fragment fragment) {
            // The context comes from the fragment's host activity at construction time; keeping
            // the fragment lets startForResult launch through it.
            super(fragment.getActivity(), MyCourseListActivity_ .class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,lastOptions);
                } else {
                    // With a non-Activity context no result can come back, so requestCode is
                    // unused on this path.
                    context.startActivity(intent);
                }
            }
            // The starter is built on the builder's context even when the fragment launched the
            // activity.
            return new PostActivityStarter(context);
        }

    }

}
