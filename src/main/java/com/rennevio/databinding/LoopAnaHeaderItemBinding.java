/*
 * Binding for the loop_ana_header_item layout that declares no view fields. It offers only the
 * root view through getRoot(), plus the usual bind and inflate entry points, all passing that
 * layout id.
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

public abstract class LoopAnaHeaderItemBinding extends ViewDataBinding {
  /**
   * With no child fields, the constructor only forwards the component, the root and the count of
   * observable local fields to the base class.
   */
  protected LoopAnaHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LoopAnaHeaderItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopAnaHeaderItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for this layout id and view, and the cast narrows the
    // ViewDataBinding it returns to this class.
    return (LoopAnaHeaderItemBinding)bind(component, view, R.layout.loop_ana_header_item);
  }

  @NonNull
  public static LoopAnaHeaderItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoopAnaHeaderItemBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent during inflation, so the caller must not add it
    // a second time.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopAnaHeaderItemBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LoopAnaHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.loop_ana_header_item, parent,
                attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LoopAnaHeaderItemBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LoopAnaHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.loop_ana_header_item, null, false, component);
  }
}
