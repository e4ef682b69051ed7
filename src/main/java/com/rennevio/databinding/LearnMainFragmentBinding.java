/*
 * Binds the learn_main_fragment layout to two final fields, a RecycleViewScroll list and an
 * emptyText label, and offers static ways to inflate or bind it through ViewDataBinding. Each
 * result is cast to this abstract class, and the overloads lacking a component argument supply
 * DataBindingUtil's default.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class LearnMainFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecycleViewScroll listScroll;

    @NonNull
    public final TextView emptyText;

    /**
     * listScroll and emptyText differ in type, so an argument order slip here fails to compile,
     * unlike among the same-typed views of the larger bindings.
     */
    protected LearnMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecycleViewScroll listScroll, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listScroll = listScroll;
        this.emptyText = emptyText;
    }

    @NonNull
    public static LearnMainFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LearnMainFragmentBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return (LearnMainFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.learn_main_fragment, null, false, _bindingComponent);
    }

    @NonNull
    public static LearnMainFragmentBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent as root with attachToRoot false gives the view layout params without
        // attaching it; true would also add the view to root.
        return inflateViewInGroup(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LearnMainFragmentBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (LearnMainFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.learn_main_fragment, root, attachToRoot, _bindingComponent);
    }

    public static LearnMainFragmentBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LearnMainFragmentBinding bindView(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Wraps an existing learn_main_fragment root view; unlike the inflate methods, its return
        // type carries no @NonNull.
        return (LearnMainFragmentBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.learn_main_fragment);
    }
}
