/*
 * Wraps a single TextView from R.layout.mp3_content_item. Static factories inflate or bind that
 * layout, use DataBindingUtil's default component when none is passed, and cast the result to this
 * abstract type.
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

public abstract class Mp3ContentItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView contentText;

  /**
   * Stores the one view after the superclass records the root and observed-field count.
   */
  protected Mp3ContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  @NonNull
  public static Mp3ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Mp3ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root, if given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Mp3ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Mp3ContentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mp3_content_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Mp3ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout's root gets no parent-derived layout parameters.
    return (Mp3ContentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mp3_content_item, null, false, component);
  }

  public static Mp3ContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Mp3ContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of mp3_content_item so the cast to this type holds.
    return (Mp3ContentItemBinding)ViewDataBinding.bind(component, view, R.layout.mp3_content_item);
  }
}
