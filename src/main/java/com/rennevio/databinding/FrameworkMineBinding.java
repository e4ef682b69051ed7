/*
 * Gives typed access to the framework_mine_ac layout. That access covers two text views, a linear
 * container, and two nested bindings for included layouts. Every factory passes
 * R.layout.framework_mine_ac to ViewDataBinding, using DataBindingUtil's default component unless
 * one is supplied. The constructor fixes all five references once the base class has been set up.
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

import com.rennevio.R;

public abstract class FrameworkMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * Although named as a header, this field is typed BaseSmartRecyclerBinding, so its members are
   * those of that binding class.
   */
  @NonNull
  public final BaseSmartRecyclerBinding includedHeader;

  /**
   * Typed BaseHeaderV2Binding; callers reach the included views through this nested binding, not
   * directly through this class.
   */
  @NonNull
  public final BaseHeaderV2Binding includedFooter;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * The root and _localFieldCount go to ViewDataBinding first; the five view and binding arguments
   * are then stored as final fields, unchanged.
   */
  protected FrameworkMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond, BaseSmartRecyclerBinding includedHeader,
      BaseHeaderV2Binding includedFooter, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.includedHeader = includedHeader;
    this.includedFooter = includedFooter;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static FrameworkMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut that ends in inflateInternal with a null root, leaving the result
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameworkMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Both inflate paths use the same layout id, so changing the layout resource name means
    // updating it at each call site in this class.
    return (FrameworkMineBinding)inflateInternal(inflater, R.layout.framework_mine_ac, null, false, bindingComponent);
  }

  @NonNull
  public static FrameworkMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() into the four-argument overload, which does the
    // real work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameworkMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot false, root only shapes the layout params, and the
    // caller attaches the view later.
    return (FrameworkMineBinding)inflateInternal(inflater, R.layout.framework_mine_ac, root, attachToRoot, bindingComponent);
  }

  public static FrameworkMineBinding bind(@NonNull View view) {
    // Binds over an existing framework_mine_ac view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameworkMineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base result; any other binding type here would throw ClassCastException.
    return (FrameworkMineBinding)bind(bindingComponent, view, R.layout.framework_mine_ac);
  }
}
