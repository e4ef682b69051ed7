/*
 * Holds two nested bindings for the team_community_activity layout, a BaseSmartRecyclerBinding and
 * a BaseHeaderBinding, and no plain views of its own. Static bind and inflate overloads produce
 * instances. The shorter ones supply DataBindingUtil's default component, and the deprecated ones
 * pass the layout id to ViewDataBinding and cast the result.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

@SuppressWarnings("ALL")
public abstract class TeamCommunityActivityBinding extends ViewDataBinding {

  @NonNull
  public final BaseSmartRecyclerBinding toolbarBinding;

  @NonNull
  public final BaseHeaderBinding titleBar;

  /**
   * Stores the two nested bindings after the superclass is set up. Both are final, so each
   * instance keeps the pair it was built with.
   */
  protected TeamCommunityActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseSmartRecyclerBinding toolbarBinding, BaseHeaderBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.titleBar = titleBar;
  }

  public static TeamCommunityActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static TeamCommunityActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A ClassCastException arises here if the view yields a binding of another class.
    return (TeamCommunityActivityBinding)bind(component, view, R.layout.team_community_activity);
  }

  @NonNull
  public static TeamCommunityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeamCommunityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves root and attachToRoot as given and adds only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static TeamCommunityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TeamCommunityActivityBinding)inflateInternal(inflater, R.layout.team_community_activity, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static TeamCommunityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the new root view is neither attached nor given layout params by a
    // container.
    return (TeamCommunityActivityBinding)inflateInternal(inflater, R.layout.team_community_activity, null, false, component);
  }
}
