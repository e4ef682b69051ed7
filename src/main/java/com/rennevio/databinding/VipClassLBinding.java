/*
 * Binds the vip_class_l layout to typed fields: a RelativeLayout, a RecycleViewScroll, two
 * TextViews and two plain Views. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.vip_class_l. The bind overloads wrap a view
 * already inflated from that layout. The default component is used when none is given.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class VipClassLBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecycleViewScroll recycleView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Stores the views handed over by a subclass; _localFieldCount goes unchanged to the
   * ViewDataBinding constructor.
   */
  protected VipClassLBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RecycleViewScroll recycleView, TextView titleText,
      TextView subtitleText, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recycleView = recycleView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static VipClassLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipClassLBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null, in which case nothing is attached regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipClassLBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipClassLBinding>inflateInternal(inflater, R.layout.vip_class_l, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipClassLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<VipClassLBinding>inflateInternal(inflater, R.layout.vip_class_l, null, false, component);
  }

  public static VipClassLBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipClassLBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for the view is of this class.
    return (VipClassLBinding)bind(component, view, R.layout.vip_class_l);
  }
}
