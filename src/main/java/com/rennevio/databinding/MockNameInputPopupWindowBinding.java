/*
 * Declares the views of the mock_name_input_popupwindow layout as public final fields, plus static
 * factories for creating or looking up the binding; no data is bound here. Each overload without a
 * component fills in DataBindingUtil's default component and delegates to its component-taking
 * twin. Those twins call inflateInternal or bind with the fixed layout id and cast the result to
 * this type. The protected constructor sets up the base ViewDataBinding, then only copies the view
 * references into the fields.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class MockNameInputPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameter names do not match the fields: hint goes to nameInput, subtitle to subtitleView,
   * line to dividerView and layout to backgroundView. Callers must pass views in parameter order,
   * which differs from field order.
   */
  protected MockNameInputPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, TextView countView, EditText hint, FlexboxLayout tagContainer,
      ImageView iconView, ScrollView contentScroll, TextView hintView, TextView subtitle, TextView titleView, View line, View layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView=titleView;
    this.subtitleView=subtitle;
    this.nameInput=hint;
    this.tagContainer = tagContainer;
    this.iconView = iconView;
    this.contentScroll = contentScroll;
    this.hintView = hintView;
    this.countView = countView;
    this.actionView = actionView;
    this.dividerView = line;
    this.backgroundView = layout;
  }

  @NonNull
  public static MockNameInputPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockNameInputPopupWindowBinding inflateViewWithParent( @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, but with the default component filled in.
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockNameInputPopupWindowBinding inflateViewWithParent( @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return ViewDataBinding.<MockNameInputPopupWindowBinding>inflateInternal(inflater, R.layout.mock_name_input_popupwindow, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MockNameInputPopupWindowBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with no attaching gives a detached root without layout parameters from a
    // parent.
    return ViewDataBinding.<MockNameInputPopupWindowBinding>inflateInternal(inflater, R.layout.mock_name_input_popupwindow, null, false, bindingComponent);
  }

  public static MockNameInputPopupWindowBinding bindView( @NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockNameInputPopupWindowBinding bindView( @NonNull View view,
      @Nullable Object bindingComponent) {
    // bind builds or finds the binding for an existing view under this layout id; the cast expects
    // the view to come from mock_name_input_popupwindow.
    return (MockNameInputPopupWindowBinding)bind(bindingComponent, view, R.layout.mock_name_input_popupwindow);
  }
}
