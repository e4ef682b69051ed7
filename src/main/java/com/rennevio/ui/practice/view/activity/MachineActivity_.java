/*
 * Wraps MachineActivity so that setting a content view binds nine view fields, including a tab
 * layout, pager, recycler and refresh layout, attaches three click handlers, and then runs init().
 * onCreate swaps in this activity's notifier, registers the activity on it in init_, runs the
 * superclass onCreate, restores the previous notifier and always sets machine_activity. Each
 * setContentView overload delegates to super and then notifies, which drives onViewChanged. A
 * class-keyed bean store and an intent builder that starts this subclass are included.
 */
package com.rennevio.ui.practice.view.activity;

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
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.viewpager.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MachineActivity_
    extends MachineActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Listener registration made in init_ targets this instance because onCreate makes it current
     * first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class; later puts for the same class win.
     */
    private final Map<Class<?>, Object> _aaHolder = new HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        // Returns null for a class never stored; the unchecked cast moves any type mismatch to the
        // caller.
        return((T) _aaHolder.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        _aaHolder.put(clazz, bean);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // An id missing from the layout gives null, which onViewChanged checks before adding
        // listeners.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the prior notifier so it can be put back after setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registering now, while this notifier is current, is what ties onViewChanged to this
        // activity.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring stops later registrations by other objects from reaching this activity's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set unconditionally, so it replaces any view set in super.onCreate and binding runs
        // again.
        setContentView(R.layout.machine_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView ensures the new views can be found.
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
        // Bound as a plain View with no cast, unlike the other fields.
        topView = hasViews.internalFindViewById(R.id.v_top);
        topLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_top));
        dateView = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tabLayout = ((MySlidingTabLayout) hasViews.internalFindViewById(R.id.sl_title));
        collectionImage = ((ImageView) hasViews.internalFindViewById(R.id.iv_collection));
        contentPager = ((WrapContentHeightViewPager) hasViews.internalFindViewById(R.id.vp_content));
        contentRecycler = ((RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_content));
        refreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content));
        // Neither tv_download nor rl_left is stored; each only gets a click listener.
        View view_tv_download = hasViews.internalFindViewById(R.id.tv_download);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        if (collectionImage!= null) {
            collectionImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // collectionImage is both a bound field and a click target.
                    onCollectionClick();
                }

            }
            );
        }
        if (view_tv_download!= null) {
            view_tv_download.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDownloadClick();
                }

            }
            );
        }
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Unlike the other two handlers, onBackClick receives the tapped view.
                    onBackClick(view);
                }

            }
            );
        }
        // Called once all nine fields and three listeners are set, and again after any later
        // setContentView.
        init();
    }

    /**
     * The intent names MachineActivity_, so starting it launches the wired subclass.
     */
    public static MachineActivity_ .MachineActivityBuilder intentBuilder(Context context) {
        return new MachineActivity_ .MachineActivityBuilder(context);
    }

    public static MachineActivity_ .MachineActivityBuilder intentBuilder(Fragment supportFragment) {
        return new MachineActivity_ .MachineActivityBuilder(supportFragment);
    }

    public static class MachineActivityBuilder
        extends ActivityIntentBuilder<MachineActivityBuilder>
    {

        private Fragment fragment;

        public MachineActivityBuilder(Context context) {
            super(context, MachineActivity_.class);
        }

        public MachineActivityBuilder(Fragment fragment) {
            // The fragment's activity serves as context, while the fragment is kept so the result
            // can be routed back to it.
            super(fragment.getActivity(), MachineActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment builders deliver the result to the fragment; an Activity context uses
            // ActivityCompat with lastOptions; any other context starts plainly, so requestCode
            // has no effect.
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
