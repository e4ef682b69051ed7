/*
 * Wraps the follow_list_activity layout and exposes each of its views as a final field. Those
 * views include an AppBarLayout, a CoordinatorLayout, a SmartRefreshLayout, a RecyclerView and a
 * nested white header binding. Construction goes through the static factories: bind for a tree
 * that already exists, and inflate for a new one. Each resolves to ViewDataBinding with the layout
 * id built in, and fills in the default component when none is given.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FollowListActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Typed as a binding, not a view, because the header is its own layout; its inner views hang
     * off this object.
     */
    @NonNull
    public final BaseHeaderWhiteBinding titleBar;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RecyclerView followRecycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView titleText;

    protected FollowListActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinatorLayout,
        BaseHeaderWhiteBinding titleBar, ImageView backIcon, ImageView searchIcon,
        RelativeLayout headerLayout, RecyclerView followRecycler,
        SmartRefreshLayout refreshLayout, TextView emptyText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.titleBar = titleBar;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.headerLayout = headerLayout;
        this.followRecycler = followRecycler;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }

    public static FollowListActivityBinding bind(@NonNull View view) {
        // getDefaultComponent returns null when no default has been set. The two-argument bind
        // accepts that, since its component parameter is @Nullable.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowListActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (FollowListActivityBinding)bind(component, view, R.layout.follow_list_activity);
    }

    @NonNull
    public static FollowListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FollowListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root with attachToRoot false lets the layout's own layout_ attributes be
        // resolved against root without adding the view to it.
        return (FollowListActivityBinding)inflateInternal(inflater, R.layout.follow_list_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FollowListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FollowListActivityBinding)inflateInternal(inflater, R.layout.follow_list_activity, null, false, component);
    }
}
