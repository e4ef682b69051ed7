/*
 * Binds the sub-machine list screen's title bar, list and refresh views to inherited fields, and
 * routes both title-bar buttons to one handler before calling init(). onCreate temporarily
 * installs this activity's own OnViewChangedNotifier so that init_ registers the activity with it,
 * restores the previous notifier, and then inflates sub_machine_activity. That inflation, like
 * every later setContentView call, notifies the private notifier and so runs onViewChanged. A
 * nested builder starts the activity from a context or a fragment.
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

public final class SubMachineActivity_
    extends SubMachineActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * A later put for a class already present replaces the stored bean.
     */
    private final Map<Class<?>, Object> beansHolder = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ go to this activity's own notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Must run while viewChangedNotifier_ is installed, or this activity would register with
        // the previous notifier and onViewChanged would never fire.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the previous notifier is restored and super.onCreate has
        // finished.
        setContentView(R.layout.sub_machine_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after inflation lets the lookups in onViewChanged find the new views, and each
        // further call repeats the binding and init().
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static SubMachineActivity_.SubMachineActivityIntentBuilder_ intent(Context context) {
        return new SubMachineActivity_.SubMachineActivityIntentBuilder_(context);
    }

    public static SubMachineActivity_.SubMachineActivityIntentBuilder_ intent(Fragment supportFragment) {
        return new SubMachineActivity_.SubMachineActivityIntentBuilder_(supportFragment);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beansHolder.put(beanClass, bean);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for an unknown class, and the unchecked cast leaves any type mismatch to
        // the caller.
        return ((T) beansHolder.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is missing, so fields stay null and listeners are skipped.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast throws ClassCastException if the view with that id has another type in the
        // layout.
        mAlTitle = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_appbar));
        // mVTop is stored as a plain View, so no cast is needed.
        mVTop = hasViews.internalFindViewById(R.id.v_top);
        mIvTitle = ((ImageView) hasViews.internalFindViewById(R.id.iv));
        mIvRight = ((ImageView) hasViews.internalFindViewById(R.id.iv_right));
        mRvList = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_content));
        mSrlRefresh = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content));
        View view_rl_right = hasViews.internalFindViewById(R.id.rl_right);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // rl_right and rl_left both call clickTitleButton with the clicked view, so that method
        // must tell the two apart by the view it receives.
        if (view_rl_right!= null) {
            view_rl_right.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubMachineActivity_.this.clickTitleButton(view);
                }
            }
            );
        }
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubMachineActivity_.this.clickTitleButton(view);
                }
            }
            );
        }
        // Runs after all fields and listeners are set, so init() can rely on the bound views.
        init();
    }

    public static class SubMachineActivityIntentBuilder_
        extends ActivityIntentBuilder<SubMachineActivity_.SubMachineActivityIntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public SubMachineActivityIntentBuilder_(Context context) {
            super(context, SubMachineActivity_.class);
        }

        public SubMachineActivityIntentBuilder_(Fragment fragment) {
            // The context comes from fragment.getActivity(), so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), SubMachineActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A launch built from a fragment goes through that fragment, which then receives the
            // result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive a result, so requestCode is dropped
                    // and the activity is started normally.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
