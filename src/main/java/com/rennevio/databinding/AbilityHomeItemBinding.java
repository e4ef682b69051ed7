/*
 * Exposes the progress bar and two text views of the ability_home_item layout as final public
 * fields, and builds bindings for that layout either by inflating it or by wrapping an already
 * inflated root. All inflate and bind overloads end in the data binding library with
 * R.layout.ability_home_item, and the library returns the concrete subclass that supplies these
 * views.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class AbilityHomeItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * A subclass passes in views it has already located; each final field is set once here and
   * cannot be replaced later.
   */
  protected AbilityHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView textOne, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public static AbilityHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbilityHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbilityHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ability_home_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AbilityHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ability_home_item, null, false, component);
  }

  public static AbilityHomeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbilityHomeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AbilityHomeItemBinding)ViewDataBinding.bind(component, view, R.layout.ability_home_item);
  }
}
