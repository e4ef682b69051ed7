/*
 * Wraps the learning_main_activity layout, exposing an included-layout binding, an image, a
 * RecycleViewScroll and a text view as final fields. All factories pass
 * R.layout.learning_main_activity to ViewDataBinding, either to inflate a new tree or to bind an
 * existing one. Each result is cast to this type.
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
import com.rennevio.weight.RecycleViewScroll;

public abstract class LearningMainBinding extends ViewDataBinding {
  /**
   * Holds the included layout's binding, typed BaseHeaderBinding, rather than a view; that
   * binding's fields reach the included views.
   */
  @NonNull
  public final BaseHeaderBinding includedHeader;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecycleViewScroll scrollList;

  @NonNull
  public final TextView textView;

  /**
   * The base class receives the root and _localFieldCount before the four references are stored;
   * once stored, they cannot change.
   */
  protected LearningMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderBinding includedHeader, ImageView imageView, RecycleViewScroll scrollList,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.imageView = imageView;
    this.scrollList = scrollList;
    this.textView = textView;
  }

  @NonNull
  public static LearningMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload with DataBindingUtil.getDefaultComponent(), ending in
    // a detached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearningMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is null and attachToRoot is false, so the returned view has no parent until the
    // caller adds it.
    return (LearningMainBinding)inflateInternal(inflater, R.layout.learning_main_activity, null, false, bindingComponent);
  }

  @NonNull
  public static LearningMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearningMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // A non-null root with attachToRoot false only shapes layout params; true also attaches the
    // view to root.
    return (LearningMainBinding)inflateInternal(inflater, R.layout.learning_main_activity, root, attachToRoot, bindingComponent);
  }

  public static LearningMainBinding bind(@NonNull View view) {
    // Binding path for an existing view tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearningMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so that ViewDataBinding builds this layout's binding, then casts the
    // result.
    return (LearningMainBinding)bind(bindingComponent, view, R.layout.learning_main_activity);
  }
}
