/*
 * Exposes the views of the follow_button_base layout as final fields of one binding object.
 * Callers either inflate the layout through the inflate methods, with or without a parent, or wrap
 * an existing view through the bind methods. The short forms supply DataBindingUtil's default
 * component to the deprecated forms, which make the single ViewDataBinding call.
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

/**
 * Instances come only from the static factories, since the class is abstract.
 */
public abstract class FollowButtonBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  /**
   * Each reference is stored as given after the base class receives the root view and local field
   * count.
   */
  protected FollowButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView nameText, TextView descText,
      TextView followText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.nameText = nameText;
    this.descText = descText;
    this.followText = followText;
    this.countText = countText;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied until the view is placed in a
   * container.
   */
  @NonNull
  public static FollowButtonBaseBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowButtonBaseBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowButtonBaseBinding>inflateInternal(inflater, com.rennevio.R.layout.follow_button_base, null, false, component);
  }

  /**
   * Passing the real container lets the root's layout attributes resolve. attachToParent true also
   * adds the root to it at once.
   */
  @NonNull
  public static FollowButtonBaseBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowButtonBaseBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FollowButtonBaseBinding>inflateInternal(inflater, com.rennevio.R.layout.follow_button_base, parent, attachToParent, component);
  }

  /**
   * Wraps a view already inflated from follow_button_base, without inflating anything.
   */
  public static FollowButtonBaseBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowButtonBaseBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from follow_button_base.
    return (FollowButtonBaseBinding)bind(component, view, com.rennevio.R.layout.follow_button_base);
  }
}
