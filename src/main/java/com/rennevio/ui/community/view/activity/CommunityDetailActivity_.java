/*
 * Binds community_detail_activity to the fields and click handlers inherited from
 * CommunityDetailActivity, using the same sequence as the other activities here: register on the
 * instance notifier during onCreate, set the layout, and let the notification run onViewChanged,
 * which ends in init(). The nested builder's Intent targets this subclass rather than the bare
 * parent.
 */
package com.rennevio.ui.community.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

public final class CommunityDetailActivity_
    extends CommunityDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Keys are exact Class objects, so a bean stored under an interface is not found by its
     * implementation class; a second put for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans = new HashMap<Class<?> , Object> ();

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static CommunityDetailActivity_ .CommunityDetailActivityBuilder builderFor(Context context) {
        return new CommunityDetailActivity_ .CommunityDetailActivityBuilder(context);
    }

    public static CommunityDetailActivity_ .CommunityDetailActivityBuilder builderForFragment(Fragment fragment) {
        return new CommunityDetailActivity_ .CommunityDetailActivityBuilder(fragment);
    }

    @Override
    public<T > T getBean(Class<T> clazz) {
        // Returns null for a class never put; the cast is unchecked, though putBean's signature
        // already ties each stored value to its key type.
        return ((T)(beans.get(clazz)));
    }

    @Override
    public<T > void putBean(Class<T> clazz, T bean) {
        beans.put(clazz, bean);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Because the cast is unchecked, a mismatch between the requested type and the actual view
        // surfaces as ClassCastException at the caller, not here.
        return ((T)(findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Every layout change, including this one, reaches onViewChanged through the overrides
        // below, so field binding never runs before a layout exists.
        setContentView(R.layout.community_detail_activity);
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
        rvContent = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_content));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvEnter = ((TextView) hasViews.internalFindViewById(R.id.tv_enter));
        srlContent = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content));
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // rl_left and ll_comment are held only as locals for attaching listeners; they are not
        // stored in fields.
        View view_ll_comment = hasViews.internalFindViewById(R.id.ll_comment);
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // This handler takes the clicked view as its argument.
                    CommunityDetailActivity_ .this.rlLeftClicked(view);
                }

            }
            );
        }
        if (view_ll_comment!= null) {
            view_ll_comment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommunityDetailActivity_ .this.llCommentClicked(view);
                }

            }
            );
        }
        // init() runs only after all four fields are assigned and both listeners are attached.
        init();
    }

    public static class CommunityDetailActivityBuilder
        extends ActivityIntentBuilder<CommunityDetailActivity_ .CommunityDetailActivityBuilder>
    {

        private Fragment fragment;

        public CommunityDetailActivityBuilder(Context context) {
            super(context, CommunityDetailActivity_ .class);
        }

        public CommunityDetailActivityBuilder(Fragment fragment) {
            // The Intent's context is the fragment's host activity, read through getActivity() at
            // construction time; the fragment itself is kept for startForResult.
            super(fragment.getActivity(), CommunityDetailActivity_ .class);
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
                    context.startActivity(intent);
                }
            }
            // The returned starter wraps the builder's context, not the fragment.
            return new PostActivityStarter(context);
        }

    }

}
