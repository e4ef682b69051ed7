/*
 * Gives typed, final access to the views of the base_header_v2 layout: two ImageViews, three
 * TextViews, two plain Views, a LinearLayout and a RelativeLayout. Callers get an instance through
 * the static inflate and bind overloads. Each overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.base_header_v2, and passes the default binding component when the caller
 * gives none. The protected constructor is called by a concrete subclass that has already looked
 * up each view.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class BaseHeaderV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final View bottomDivider;

  /**
   * Receives the views a subclass has already found and stores them unchanged; _localFieldCount is
   * passed straight to the ViewDataBinding constructor.
   */
  protected BaseHeaderV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView shareIcon, View divider, LinearLayout actionBar,
      RelativeLayout headerLayout, TextView titleText, TextView rightText, TextView centerText,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.divider = divider;
    this.actionBar = actionBar;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.rightText = rightText;
    this.centerText = centerText;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static BaseHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater's usual rules: root supplies layout parameters, and the inflated view
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<BaseHeaderV2Binding>inflateInternal(inflater, R.layout.base_header_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseHeaderV2Binding>inflateInternal(inflater, R.layout.base_header_v2, null, false, component);
  }

  public static BaseHeaderV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseHeaderV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from base_header_v2; the cast assumes the library returns a
    // binding of this class.
    return (BaseHeaderV2Binding)bind(component, view, R.layout.base_header_v2);
  }
}
