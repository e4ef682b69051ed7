/*
 * Declares the abstract binding type for the order_list_activity layout, exposing its two included
 * layouts as fields and offering static factories that either inflate that layout or bind an
 * existing view to it. Each factory without a component argument fills in the default component
 * from DataBindingUtil and forwards to the deprecated overload, which does the work through the
 * library's inflateInternal or bind.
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

public abstract class OrderListActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseSmartRecyclerBinding headerBinding;

  @NonNull
  public final BaseHeaderBinding listBinding;

  /**
   * Subclasses pass in the included bindings already created from the inflated view; both fields
   * are final and non-null.
   */
  protected OrderListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseSmartRecyclerBinding headerBinding, BaseHeaderBinding listBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.listBinding = listBinding;
  }

  @NonNull
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<OrderListActivityBinding>inflateInternal(inflater, R.layout.order_list_activity, null, false, component);
  }

  @NonNull
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderListActivityBinding>inflateInternal(inflater, R.layout.order_list_activity, root, attachToRoot, component);
  }

  public static OrderListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for R.layout.order_list_activity being a subclass of
    // this type.
    return (OrderListActivityBinding)bind(component, view, R.layout.order_list_activity);
  }
}
