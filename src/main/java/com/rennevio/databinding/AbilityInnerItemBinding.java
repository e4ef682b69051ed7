/*
 * Gives typed access to seven views of one layout and builds instances through static factories
 * that inflate or bind it. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.ability_inner_item and
 * casts the result. The class is abstract, so those casts rely on the library returning a subclass
 * of it for that layout id.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class AbilityInnerItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView valueText;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then only stores the
   * views. The parameter order differs from the field declaration order, so a subclass must follow
   * the parameter list, not the fields.
   */
  protected AbilityInnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, ProgressBar progressBar, TextView titleText, TextView valueText,
      TextView unitText, TextView descText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.descText = descText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static AbilityInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbilityInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; when false, a non-null root only
    // supplies layout parameters for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbilityInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AbilityInnerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ability_inner_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AbilityInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AbilityInnerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ability_inner_item, null, false, component);
  }

  public static AbilityInnerItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the same layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbilityInnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AbilityInnerItemBinding)ViewDataBinding.bind(component, view, R.layout.ability_inner_item);
  }
}
