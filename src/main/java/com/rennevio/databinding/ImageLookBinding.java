/*
 * Binds the image_look_activity layout's frame, two image views and index text to final fields.
 * Inflate methods create the tree, and bind methods wrap an existing one. Every path ends in a
 * ViewDataBinding call for the same layout id, with the short forms passing DataBindingUtil's
 * default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Instances come only from the static factories below.
 */
public abstract class ImageLookBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Thumbnail precedes indexText among the parameters, the reverse of the field order. Assignment
   * is by name, so the mismatch has no effect.
   */
  protected ImageLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView photo, ImageView thumbnail, TextView indexText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.photo = photo;
    this.thumbnail = thumbnail;
    this.indexText = indexText;
  }

  /**
   * With no parent, the root's layout_ attributes wait until the view is added to a container.
   */
  @NonNull
  public static ImageLookBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageLookBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageLookBinding>inflateInternal(inflater, com.rennevio.R.layout.image_look_activity, null, false, component);
  }

  /**
   * attachToParent true adds the inflated root to parent immediately. false only uses parent to
   * resolve layout attributes.
   */
  @NonNull
  public static ImageLookBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageLookBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ImageLookBinding>inflateInternal(inflater, com.rennevio.R.layout.image_look_activity, parent, attachToParent, component);
  }

  /**
   * For a view already inflated from image_look_activity; nothing is inflated here.
   */
  public static ImageLookBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageLookBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Casting to this type requires the view to stem from image_look_activity.
    return (ImageLookBinding)bind(component, view, com.rennevio.R.layout.image_look_activity);
  }
}
