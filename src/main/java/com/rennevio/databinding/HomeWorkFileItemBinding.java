/*
 * Binds the home_work_file_item layout, exposing an ImageView, a LinearLayout and two TextViews as
 * final fields. The three-argument inflate takes a parent ViewGroup and attachToRoot. Every path
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.home_work_file_item, using DataBindingUtil.getDefaultComponent() where no component is
 * given.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class HomeWorkFileItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  /**
   * nameText and sizeText are both TextView. Their order here must match the caller's argument
   * order, or the two fields end up swapped with no compile error.
   */
  protected HomeWorkFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView nameText, TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }

  @NonNull
  public static HomeWorkFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWorkFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root is returned detached, and the caller decides where it
    // goes.
    return ViewDataBinding.<HomeWorkFileItemBinding>inflateInternal(inflater, R.layout.home_work_file_item, null, false, component);
  }

  @NonNull
  public static HomeWorkFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the inflated root layout parameters built for
    // that parent, while leaving the actual adding to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWorkFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeWorkFileItemBinding>inflateInternal(inflater, R.layout.home_work_file_item, root, attachToRoot, component);
  }

  public static HomeWorkFileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWorkFileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches view against this layout id and returns a ViewDataBinding, which the
    // cast narrows. The one-argument bind routes here with the default component.
    return (HomeWorkFileItemBinding) ViewDataBinding.bind(component, view, R.layout.home_work_file_item);
  }
}
