/*
 * Holds the view references of the sass_select_class_ac layout, including the binding of an
 * included white header, and offers static factories that inflate or bind it. Being abstract, it
 * gets its concrete instance from inflateInternal or bind, and each factory casts that result
 * back. The default-component forms delegate to the component-taking forms, so inflation always
 * uses the same layout id.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

public abstract class SelectClassBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Included binding rather than a view; the header's views are reached through it.
   */
  @NonNull
  public final BaseHeaderWhiteBinding titleBar;

  @NonNull
  public final RecyclerView rvClasses;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * A subclass supplies these by position; tvTitle and tvSure share a type, so swapping them would
   * still compile but bind the wrong views.
   */
  protected SelectClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivBack, BaseHeaderWhiteBinding titleBar,
      RecyclerView rvClasses, TextView tvTitle, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.rvClasses = rvClasses;
    this.tvTitle = tvTitle;
    this.tvSure = tvSure;
  }

  @NonNull
  public static SelectClassBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent: layout params declared on the root are dropped until the view is added to a
    // container.
    return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectClassBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectClassBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Throws ClassCastException if the layout id resolves to a binding of another type.
    return (SelectClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sass_select_class_ac, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SelectClassBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SelectClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sass_select_class_ac, null, false, component);
  }

  public static SelectClassBinding bindView(@NonNull View view) {
    // Uses this layout's id, so the view should be the root of an inflated sass_select_class_ac
    // layout.
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectClassBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (SelectClassBinding)ViewDataBinding.bind(component, view, R.layout.sass_select_class_ac);
  }
}
