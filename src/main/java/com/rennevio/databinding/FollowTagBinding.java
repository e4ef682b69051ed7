/*
 * Wraps the follow_tag layout and exposes its single LinearLayout as tagLayout. The inflate
 * overloads lead to inflateInternal with R.layout.follow_tag, and the bind overloads lead to bind
 * with the same id. Each short form supplies DataBindingUtil's default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

/**
 * follow_tag.xml
 */
public abstract class FollowTagBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout tagLayout;

    protected FollowTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout tagLayout) {
        // The base keeps the root and the field count; the subclass passes in the LinearLayout it
        // located.
        super(_bindingComponent, _root, _localFieldCount);
        this.tagLayout = tagLayout;
    }

    @NonNull
    public static FollowTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the two-argument form, so it ends in inflateInternal with a null parent
        // and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FollowTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowTagBinding>inflateInternal(inflater, R.layout.follow_tag, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FollowTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FollowTagBinding>inflateInternal(inflater, R.layout.follow_tag, null, false, component);
    }

    public static FollowTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowTagBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from follow_tag.
        return (FollowTagBinding)bind(component, view, R.layout.follow_tag);
    }
}
