/*
 * Gives typed access to the five text views of the choice_test_type_popupwindow layout. Its static
 * methods inflate that layout or bind to a view already inflated from it. Calls without a
 * component use the default component from DataBindingUtil, and each one ends in the library's
 * inflateInternal or bind, whose result is cast to this abstract type.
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

public abstract class ChoiceTestTypePopupwindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTypeAll;

  @NonNull
  public final TextView textTypeSingle;

  @NonNull
  public final TextView textTypeMulti;

  @NonNull
  public final TextView textTypeJudge;

  @NonNull
  public final TextView textTypeFill;

  protected ChoiceTestTypePopupwindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textTypeAll, TextView textTypeSingle, TextView textTypeMulti,
      TextView textTypeJudge, TextView textTypeFill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTypeAll = textTypeAll;
    this.textTypeSingle = textTypeSingle;
    this.textTypeMulti = textTypeMulti;
    this.textTypeJudge = textTypeJudge;
    this.textTypeFill = textTypeFill;
  }

  @NonNull
  public static ChoiceTestTypePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChoiceTestTypePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root at once. When it is false, root is
    // used only to build layout params, and the caller must add the view itself. In both cases the
    // default component is resolved at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoiceTestTypePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((ChoiceTestTypePopupwindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.choice_test_type_popupwindow, root, attachToRoot, bindingComponent));
  }

  @NonNull
  @Deprecated
  public static ChoiceTestTypePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ((ChoiceTestTypePopupwindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.choice_test_type_popupwindow, null, false, bindingComponent));
  }

  public static ChoiceTestTypePopupwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoiceTestTypePopupwindowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here tells the library which binding to build, so the view should be
    // the root of a choice_test_type_popupwindow inflation. The one-argument overload reaches this
    // method with the default component.
    return (ChoiceTestTypePopupwindowBinding)bind(bindingComponent, view, R.layout.choice_test_type_popupwindow);
  }
}
