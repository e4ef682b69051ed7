/*
 * Holds the icon, four TextViews and divider of the framework_example_item layout. It creates the
 * binding either by inflating that layout or by binding an existing view from it. The overloads
 * that omit a component forward to the deprecated ones with DataBindingUtil.getDefaultComponent(),
 * so every path reaches ViewDataBinding with R.layout.framework_example_item.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class FrameworkExampleItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final View divider;

  /**
   * Subclasses pass the views in this order, and textTitle through textStatus are all TextViews.
   * Swapped arguments therefore compile but bind text to the wrong field.
   */
  protected FrameworkExampleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, TextView textTitle, TextView textSubtitle, TextView textDescription,
      TextView textStatus, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textDescription = textDescription;
    this.textStatus = textStatus;
    this.divider = divider;
  }

  @NonNull
  public static FrameworkExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameworkExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent with attachToRoot false gives the view its parent's layout parameters without
    // adding it, and the caller attaches it later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.framework_example_item, root, attachToRoot, component);
  }

  @NonNull
  public static FrameworkExampleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameworkExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.framework_example_item, null, false, component);
  }

  public static FrameworkExampleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameworkExampleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind yields a ViewDataBinding, so a downcast is needed, and it throws ClassCastException if
    // the object is another binding type.
    return (FrameworkExampleItemBinding)bind(component, view, R.layout.framework_example_item);
  }
}
