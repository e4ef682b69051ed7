/*
 * Binds the time_zone_list_activity layout, exposing a nested header binding, a RecyclerView, a
 * TextView and a divider View. Instances come from the static inflate and bind factories.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * overload that takes one, which makes the single ViewDataBinding call for this layout.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

/**
 * Abstract class; a concrete subclass calls the protected constructor with views that are already
 * located.
 */
public abstract class TimeZoneListBinding extends ViewDataBinding {

    @NonNull
    public final BaseHeaderBinding titleBar;

    @NonNull
    public final RecyclerView rvZones;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final View divider;

    /**
     * Arguments are matched to fields by position, so a subclass must keep this order.
     */
    protected TimeZoneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  BaseHeaderBinding titleBar, RecyclerView rvZones, TextView tvTip, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.rvZones = rvZones;
        this.tvTip = tvTip;
        this.divider = divider;
    }

    @NonNull
    public static TimeZoneListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null root and no attaching, so the caller must place getRoot() in a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TimeZoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TimeZoneListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.time_zone_list_activity, null, false, component);
    }

    @NonNull
    public static TimeZoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form, but with an explicit component. With a null root,
     * attachToRoot has no effect.
     */
    @Deprecated
    @NonNull
    public static TimeZoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return (TimeZoneListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.time_zone_list_activity, root, attachToRoot,
            component);
    }

    /**
     * Binds the view to the corresponding ViewDataBinding.
     *
     * @param view The view to be bound.
     * @return The bound ViewDataBinding.
     */
    public static TimeZoneListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view to the corresponding ViewDataBinding.
     *
     * @param view    The view to be bound.
     * @param component The component used for data binding.
     * @return The bound ViewDataBinding.
     */
    @Deprecated
    public static TimeZoneListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding type to produce for a view inflated from
        // time_zone_list_activity. The cast depends on that id.
        return (TimeZoneListBinding) ViewDataBinding.bind(component, view, R.layout.time_zone_list_activity);
    }
}
