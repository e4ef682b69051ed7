/*
 * Subclass of MyCourseRecordListActivity that binds its views and clicks and offers builders for
 * starting it. onCreate makes this instance's OnViewChangedNotifier current while the parent's
 * onCreate runs and registers this activity as its listener. It then restores the previous
 * notifier and sets the layout. Each setContentView overload calls notifyViewChanged, which
 * reaches onViewChanged: it looks up views by id into the parent's fields, attaches the back and
 * search click handlers, and calls init last, so init runs only after every field is set. The
 * static intent methods return a builder whose intent targets this subclass.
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

public final class MyCourseRecordListActivity_
    extends MyCourseRecordListActivity
    implements HasViews, OnViewChangedListener, BeanHolder
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this instance's notifier so the registration in init_ lands on it rather than on
        // whichever notifier was current; the previous one is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged through the overrides below, which in turn runs
        // init; a later setContentView call would bind the fields and run init again.
        setContentView(R.layout.my_course_list_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return((T) beans_.get(beanClass));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is in place, so the id lookups in onViewChanged
        // find the new views.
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

    /**
     * Entry points for launching this screen; the builder targets this subclass so that the view
     * binding here takes place.
     */
    public static MyCourseRecordListActivity_.MyCourseRecordIntentBuilder_ intent(Context context) {
        return new MyCourseRecordListActivity_.MyCourseRecordIntentBuilder_(context);
    }

    public static MyCourseRecordListActivity_.MyCourseRecordIntentBuilder_ intent(Fragment supportFragment) {
        return new MyCourseRecordListActivity_.MyCourseRecordIntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids differ from field names, e.g. srl_content fills refreshLayout and ll_null fills
        // emptyLayout; an id absent from the layout leaves its field null.
        refreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_content));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        emptyTextView = ((TextView) hasViews.internalFindViewById(R.id.tv_null));
        emptyLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_null));
        rightIcon = ((ImageView) hasViews.internalFindViewById(R.id.iv_right));
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        View view_rl_right = hasViews.internalFindViewById(R.id.rl_right);
        // Each clickable container gets a listener only when its id is found, so a layout without
        // it simply has no handler.
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCourseRecordListActivity_.this.onBackClick();
                }
            });
        }
        if (view_rl_right!= null) {
            view_rl_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCourseRecordListActivity_.this.openCourseRecords();
                }
            });
        }
        // init is called last, after every field above is filled.
        init();
    }

    public static class MyCourseRecordIntentBuilder_
        extends ActivityIntentBuilder<MyCourseRecordListActivity_.MyCourseRecordIntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; startForResult uses it to send the result back to
         * that fragment.
         */
        private Fragment fragment_;

        public MyCourseRecordIntentBuilder_(Context context) {
            super(context, MyCourseRecordListActivity_.class);
        }

        public MyCourseRecordIntentBuilder_(Fragment supportFragment) {
            // getActivity supplies the context, so the fragment must be attached, since a detached
            // fragment returns null here.
            super(supportFragment.getActivity(), MyCourseRecordListActivity_.class);
            fragment_ = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                // Without a fragment, an Activity context starts for result with any stored
                // options; any other context starts plainly, so requestCode is ignored and no
                // result returns.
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
