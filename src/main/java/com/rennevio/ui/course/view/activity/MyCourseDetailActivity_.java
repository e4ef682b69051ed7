/*
 * Binds my_course_detail_activity to fields and handlers inherited from MyCourseDetailActivity,
 * and supplies an Intent builder for this subclass. The bound views include a video player view, a
 * refresh layout, an app bar and like/dislike controls. onCreate registers this activity on its
 * own notifier, runs the parent onCreate and then sets the layout, and each setContentView
 * overload notifies after installing the view. onViewChanged assigns twelve fields, attaches six
 * click listeners (four on local lookups and two on bound fields), and finishes with init().
 */
package com.rennevio.ui.course.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.weight.MyStandardGSYVideoPlayr;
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

public final class MyCourseDetailActivity_
    extends MyCourseDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Holds beans per Class key for this activity instance; it starts empty and is filled only by
     * putBean.
     */
    private final Map<Class<?> , Object> beans = new HashMap<Class<?> , Object> ();

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static MyCourseDetailActivity_ .MyCourseDetailActivityBuilder builderFor(Context context) {
        return new MyCourseDetailActivity_ .MyCourseDetailActivityBuilder(context);
    }

    public static MyCourseDetailActivity_ .MyCourseDetailActivityBuilder builderForFragment(Fragment fragment) {
        return new MyCourseDetailActivity_ .MyCourseDetailActivityBuilder(fragment);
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
        // findViewById searches the current content view, so results depend on which layout the
        // last setContentView installed.
        return ((T)(findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        // The parent onCreate runs while this instance's notifier is current and already has this
        // activity registered.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged through the override below.
        setContentView(R.layout.my_course_detail_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        // detailPlayer is cast to MyStandardGSYVideoPlayr; a layout with a different view under
        // detail_player throws ClassCastException here.
        detailPlayer = ((MyStandardGSYVideoPlayr) hasViews.internalFindViewById(R.id.detail_player));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvDislike = ((TextView) hasViews.internalFindViewById(R.id.tv_dislike));
        tvLikes = ((TextView) hasViews.internalFindViewById(R.id.tv_likes));
        srlContent = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content));
        rvContent = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_content));
        ablContent = ((AppBarLayout) hasViews.internalFindViewById(R.id.abl_content));
        ivDislike = ((ImageView) hasViews.internalFindViewById(R.id.iv_dislike));
        ivLike = ((ImageView) hasViews.internalFindViewById(R.id.iv_like));
        ivCourse = ((ImageView) hasViews.internalFindViewById(R.id.iv_course));
        clTest = ((ConstraintLayout) hasViews.internalFindViewById(R.id.cl_test));
        // vD is kept as a plain View, without a cast.
        vD = hasViews.internalFindViewById(R.id.v_d);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // These three, along with rl_left, are looked up only to attach listeners and are not
        // stored.
        View view_cl_like = hasViews.internalFindViewById(R.id.cl_like);
        View view_cl_dislike = hasViews.internalFindViewById(R.id.cl_dislike);
        View view_rl_input = hasViews.internalFindViewById(R.id.rl_input);
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyCourseDetailActivity_ .this.rlLeftClicked();
                }

            }
            );
        }
        if (view_cl_like!= null) {
            view_cl_like.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Like and dislike share one handler; the clicked view passed in is the only
                    // thing that differs between the two calls.
                    MyCourseDetailActivity_ .this.likeOrDislikeClicked(view);
                }

            }
            );
        }
        if (view_cl_dislike!= null) {
            view_cl_dislike.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyCourseDetailActivity_ .this.likeOrDislikeClicked(view);
                }

            }
            );
        }
        // clTest and ivCourse are both stored fields and click targets, so the parent holds the
        // same instances that carry these listeners.
        if (clTest!= null) {
            clTest.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyCourseDetailActivity_ .this.clTestClicked();
                }

            }
            );
        }
        if (ivCourse!= null) {
            ivCourse.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyCourseDetailActivity_ .this.ivCourseClicked();
                }

            }
            );
        }
        if (view_rl_input!= null) {
            view_rl_input.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyCourseDetailActivity_ .this.rlInputClicked();
                }

            }
            );
        }
        // init() runs after all twelve fields and six listeners are in place.
        init();
    }

    public static class MyCourseDetailActivityBuilder
        extends ActivityIntentBuilder<MyCourseDetailActivity_ .MyCourseDetailActivityBuilder>
    {

        private Fragment fragment;

        public MyCourseDetailActivityBuilder(Context context) {
            super(context, MyCourseDetailActivity_ .class);
        }

        public MyCourseDetailActivityBuilder(Fragment fragment) {
            // Uses the fragment's host activity, read at construction, as the Intent's context;
            // the fragment is kept for startForResult.
            super(fragment.getActivity(), MyCourseDetailActivity_ .class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Routes in order: first the fragment, so its onActivityResult gets the result; then
            // an Activity context with lastOptions; otherwise plain startActivity, which gives no
            // result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // The starter wraps the builder's context in all three routes.
            return new PostActivityStarter(context);
        }

    }

}
