/*
 * Binds the framework_create_ac layout to typed fields: header, scroll container, two lists, a
 * root LinearLayout and text views. The inflate methods create the tree from the layout, and the
 * bind methods wrap one that already exists. Both routes reach ViewDataBinding through deprecated
 * overloads, which the short forms call with DataBindingUtil's default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;

public abstract class FrameworkCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  /**
   * Stored as a binding object rather than a View, so the header's widgets are reached through
   * this field's own members.
   */
  @NonNull
  public final BaseHeaderV2Binding headerBar;

  /**
   * Typed as the project's RecycleViewScroll class, as is secondList, so the layout must declare
   * that exact class for the reference to fit.
   */
  @NonNull
  public final RecycleViewScroll firstList;

  @NonNull
  public final RecycleViewScroll secondList;

  /**
   * Typed as MyScrollerView from the project's widget package, not a platform scroll view.
   */
  @NonNull
  public final MyScrollerView scroller;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Constructor parameters follow a different order from the fields, and each is assigned by name.
   * The base class takes the root view and local field count first.
   */
  protected FrameworkCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, MyScrollerView scroller, BaseHeaderV2Binding headerBar,
      LinearLayout rootLayout, RecycleViewScroll firstList, RecycleViewScroll secondList,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scroller = scroller;
    this.headerBar = headerBar;
    this.rootLayout = rootLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.footerText = footerText;
  }

  /**
   * Inflates detached from any parent, so the root's layout_ attributes stay unapplied until it
   * joins a container.
   */
  @NonNull
  public static FrameworkCreateBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameworkCreateBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrameworkCreateBinding>inflateInternal(inflater, com.rennevio.R.layout.framework_create_ac, null, false, component);
  }

  /**
   * Supplying parent lets layout attributes resolve against it. attachToParent true adds the root
   * to parent during inflation.
   */
  @NonNull
  public static FrameworkCreateBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameworkCreateBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FrameworkCreateBinding>inflateInternal(inflater, com.rennevio.R.layout.framework_create_ac, parent, attachToParent, component);
  }

  /**
   * Wraps an existing view tree from framework_create_ac; no new views are created.
   */
  public static FrameworkCreateBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameworkCreateBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from framework_create_ac.
    return (FrameworkCreateBinding)bind(component, view, com.rennevio.R.layout.framework_create_ac);
  }
}
