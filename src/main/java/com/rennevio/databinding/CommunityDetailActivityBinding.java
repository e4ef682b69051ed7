/*
 * Exposes the views of the community_detail_activity layout: a nested header binding, a
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and a TextView. The inflate overloads end in
 * inflateInternal with R.layout.community_detail_activity, and the bind overloads end in bind with
 * the same id. The short forms fill in the component from DataBindingUtil.getDefaultComponent().
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommunityDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * headerBinding is itself a binding, so the header's own views are reached through it, not
     * through fields of this class.
     */
    @NonNull
    public final BaseHeaderBinding headerBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    protected CommunityDetailActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BaseHeaderBinding headerBinding, LinearLayout contentLayout,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView emptyText) {
        // The parameter order differs from the field order, with headerBinding coming right after
        // the field count. A subclass must therefore pass views by this signature.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    @NonNull
    public static CommunityDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless the app has set one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether root becomes the parent now or only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommunityDetailActivityBinding>inflateInternal(inflater, R.layout.community_detail_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CommunityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, the same as the four-argument form called with null and
        // false.
        return ViewDataBinding.<CommunityDetailActivityBinding>inflateInternal(inflater, R.layout.community_detail_activity, null, false, component);
    }

    public static CommunityDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from community_detail_activity.
        return (CommunityDetailActivityBinding)bind(component, view, R.layout.community_detail_activity);
    }
}
