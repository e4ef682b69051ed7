/*
 * Holds the edit field, icon, container, label and divider of the input_base_layout layout as
 * final public fields, with static factories that inflate that layout or bind an existing root.
 * Every factory resolves to R.layout.input_base_layout in the data binding library, which creates
 * the concrete subclass that fills the fields.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class InputBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  /**
   * Arguments are stored without checks, in the order a subclass passes them.
   */
  protected InputBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, ImageView icon, LinearLayout container, TextView label,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.icon = icon;
    this.container = container;
    this.label = label;
    this.divider = divider;
  }

  @NonNull
  public static InputBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, a non-null root
    // still provides layout parameters, and a null root provides neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.input_base_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InputBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.input_base_layout, null, false, component);
  }

  public static InputBaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated input_base_layout, since the library picks the
    // binding class from the view's tag.
    return (InputBaseLayoutBinding)ViewDataBinding.bind(component, view, R.layout.input_base_layout);
  }
}
