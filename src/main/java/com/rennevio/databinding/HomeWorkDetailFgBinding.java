/*
 * Binds the home_work_detail_fg layout, which exposes a single RecyclerView, and offers static
 * bind and inflate factories. These delegate to ViewDataBinding with the layout id fixed, and use
 * DataBindingUtil's default component when none is given.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

public abstract class HomeWorkDetailFgBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleView;

    /**
     * Only a subclass constructs this. It passes the RecyclerView found in the tree, plus the
     * local field count that ViewDataBinding uses to track observable fields.
     */
    protected HomeWorkDetailFgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
    }

    public static HomeWorkDetailFgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeWorkDetailFgBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeWorkDetailFgBinding)bind(component, view, R.layout.home_work_detail_fg);
    }

    @NonNull
    public static HomeWorkDetailFgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeWorkDetailFgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When the container will add the view itself, pass false; root then only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeWorkDetailFgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeWorkDetailFgBinding)inflateInternal(inflater, R.layout.home_work_detail_fg, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeWorkDetailFgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, layout_ attributes on the layout's root element are not applied, since
        // LayoutInflater only builds layout parameters when a root is given.
        return (HomeWorkDetailFgBinding)inflateInternal(inflater, R.layout.home_work_detail_fg, null, false, component);
    }
}
