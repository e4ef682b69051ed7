/*
 * Binding for the recommend_class_item layout, exposing its one image and one text view. It is
 * reached through the static inflate and bind methods that resolve this layout id to a concrete
 * subclass.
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

public abstract class RecommendClassItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Both views are passed in already found; this constructor only stores them after the
   * ViewDataBinding super call.
   */
  protected RecommendClassItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static RecommendClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless configured.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the row's root layout_* attributes stay
    // unapplied until it is added to a parent.
    return ViewDataBinding.<RecommendClassItemBinding>inflateInternal(inflater, R.layout.recommend_class_item, null, false, component);
  }

  @NonNull
  public static RecommendClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the parent with attachToRoot false so the row gets the parent's layout
    // params while the adapter attaches it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendClassItemBinding>inflateInternal(inflater, R.layout.recommend_class_item, root, attachToRoot, component);
  }

  public static RecommendClassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendClassItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Re-wraps an item view already inflated from recommend_class_item, for example a recycled
    // row; the cast relies on this layout id.
    return (RecommendClassItemBinding)bind(component, view, R.layout.recommend_class_item);
  }
}
