/*
 * Binds the loop_test_main_activity layout to typed fields: a header binding, back icon, content
 * panel, scrollable list and two text views. Callers inflate the layout or bind an existing tree
 * through the static factories. Each short form passes DataBindingUtil's default component to a
 * deprecated overload, which makes the ViewDataBinding call.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.weight.RecycleViewScroll;

/**
 * Abstract; obtain instances through the static factories only.
 */
public abstract class LoopTestMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final RecycleViewScroll listView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  /**
   * Kept as a binding object, not a View, so the header's own widgets sit behind this field.
   */
  @NonNull
  public final BaseHeaderWhiteBinding titleBar;

  /**
   * The header binding comes first in the parameters, though it is the last field declared; fields
   * are assigned by name after super receives the root view and local field count.
   */
  protected LoopTestMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderWhiteBinding titleBar, ImageView backIcon, RelativeLayout contentPanel,
      RecycleViewScroll listView, TextView emptyText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.backIcon = backIcon;
    this.contentPanel = contentPanel;
    this.listView = listView;
    this.emptyText = emptyText;
    this.hintText = hintText;
  }

  /**
   * Inflated with no parent, the root's layout_ attributes remain unapplied until it is placed in
   * a container.
   */
  @NonNull
  public static LoopTestMainBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoopTestMainBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoopTestMainBinding>inflateInternal(inflater, com.rennevio.R.layout.loop_test_main_activity, null, false, component);
  }

  /**
   * attachToParent true adds the new root to parent; false only resolves layout attributes against
   * it.
   */
  @NonNull
  public static LoopTestMainBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoopTestMainBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<LoopTestMainBinding>inflateInternal(inflater, com.rennevio.R.layout.loop_test_main_activity, parent, attachToParent, component);
  }

  /**
   * For a view that already exists from loop_test_main_activity; no inflation takes place.
   */
  public static LoopTestMainBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopTestMainBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The binding from bind is cast to this type, so the view must match this layout.
    return (LoopTestMainBinding)bind(component, view, com.rennevio.R.layout.loop_test_main_activity);
  }
}
