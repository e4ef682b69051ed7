/*
 * Wraps the framework_create_item layout in a binding whose final fields point at its card, three
 * text views and a divider, and supplies the usual static ways to inflate the layout or bind to an
 * inflated one. Each resolves to the library's inflateInternal or bind call for
 * R.layout.framework_create_item, using the default component unless one is passed.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class FrameworkCreateItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final View divider;

  /**
   * Each view reference is stored once in a final field. The base constructor keeps the root and
   * the count of observable fields.
   */
  protected FrameworkCreateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView textTitle, TextView textSubtitle, TextView textTag, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textTag = textTag;
    this.divider = divider;
  }

  @NonNull
  public static FrameworkCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameworkCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameworkCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((FrameworkCreateItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.framework_create_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  @Deprecated
  public static FrameworkCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Root is null and attachToRoot is false here, so the inflated tree is standalone. Layout_
    // attributes on its root are not turned into layout params until a parent adds it.
    return ((FrameworkCreateItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.framework_create_item, null, false, bindingComponent));
  }

  public static FrameworkCreateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameworkCreateItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FrameworkCreateItemBinding)bind(bindingComponent, view, R.layout.framework_create_item);
  }
}
