/*
 * Declares two included-layout bindings of team_recommend_activity, a BaseHeaderWhiteBinding and a
 * BaseSmartRecyclerBinding, together with static methods that inflate or bind that layout. Each
 * convenience overload fills in DataBindingUtil's default component and delegates to the overload
 * that takes a component. That overload asks the data binding library for the binding registered
 * under R.layout.team_recommend_activity and casts it to this type.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class TeamRecommendActivityBinding extends ViewDataBinding {

    @NonNull
    public final BaseHeaderWhiteBinding baseHeader;
    @NonNull
    public final BaseSmartRecyclerBinding smartRecycler;

    protected TeamRecommendActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BaseHeaderWhiteBinding baseHeader,
            BaseSmartRecyclerBinding smartRecycler) {
        // The subclass's local field count is passed on unchanged; this class only stores the two
        // child bindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.baseHeader = baseHeader;
        this.smartRecycler = smartRecycler;
    }

    @NonNull
    public static TeamRecommendActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TeamRecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller receives a detached root
        // view.
        return (TeamRecommendActivityBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.team_recommend_activity, null, false, component);
    }

    @NonNull
    public static TeamRecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the root's layout params come from the parent
        // while the caller adds the view itself.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TeamRecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return (TeamRecommendActivityBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.team_recommend_activity, parent, attachToParent, component);
    }

    public static TeamRecommendActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeamRecommendActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated team_recommend_activity layout for the library
        // to return a binding of this type.
        return (TeamRecommendActivityBinding)bind(component, view, R.layout.team_recommend_activity);
    }
}
