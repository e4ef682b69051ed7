/*
 * Holds typed references to the seven label TextViews and the divider of the collect_popupwindow
 * layout. It creates that binding either by inflating the layout or by binding a view inflated
 * from it. Each overload without a component parameter passes DataBindingUtil's default component
 * to its deprecated twin, which calls into ViewDataBinding with R.layout.collect_popupwindow.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class CollectPopupwindowBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final View divider;

  protected CollectPopupwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix, TextView labelSeven, View divider) {
    // Java requires the superclass call first; it records the root view and the number of
    // observable local fields before any label field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // The seven labels share the TextView type, so two swapped constructor arguments still compile
    // and leave a field pointing at the wrong label.
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.divider = divider;
  }

  @NonNull
  public static CollectPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.collect_popupwindow, root, attachToRoot, component);
  }

  @NonNull
  public static CollectPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached and without parent
    // layout parameters, and the caller adds it where needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.collect_popupwindow, null, false, component);
  }

  public static CollectPopupwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectPopupwindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding the framework creates for collect_popupwindow is of
    // this type; otherwise it throws ClassCastException.
    return (CollectPopupwindowBinding)bind(component, view, R.layout.collect_popupwindow);
  }
}
