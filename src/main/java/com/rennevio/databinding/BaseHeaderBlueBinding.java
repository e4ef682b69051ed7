/*
 * Gives typed access to the views of the base_header_blue layout through twelve final view fields,
 * static factories and a constructor that a concrete subclass calls with the views it found. Every
 * inflate variant ends in ViewDataBinding.inflateInternal with R.layout.base_header_blue. Both
 * bind variants end in ViewDataBinding.bind with the same layout id. Variants that take no
 * component pass DataBindingUtil.getDefaultComponent() instead.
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

/**
 * Abstract, so the factories return a subclass instance cast to this type.
 */
public abstract class BaseHeaderBlueBinding extends ViewDataBinding {





  @NonNull

  public final ImageView ivLeft;



  @NonNull

  public final ImageView ivRight;



  @NonNull

  public final ImageView ivCenter;



  @NonNull

  public final LinearLayout llTop;



  @NonNull

  public final LinearLayout llBottom;



  @NonNull

  public final RelativeLayout rlStart;



  @NonNull

  public final RelativeLayout rlEnd;



  @NonNull

  public final TextView tvTitle;



  @NonNull

  public final TextView tvSubtitle;



  @NonNull

  public final TextView tvAction;



  @NonNull

  public final TextView tvMore;



  @NonNull

  public final View divider;









  /** Inflates the part of the binding hierarchy rooted at root. */

  @NonNull

  public static BaseHeaderBlueBinding inflate(@NonNull LayoutInflater inflater) {

    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());

  }







  /** Inflates the part of the binding hierarchy rooted at root. */

  @NonNull

  public static BaseHeaderBlueBinding inflate(

      @NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent,

      boolean attachToParent) {

    // parent supplies layout parameters for the inflated root and, when attachToParent is true,
    // also receives it as a child.
    return inflateWithAttachAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());

  }





  /** Inflates the part of the binding hierarchy rooted at root. */

  @Deprecated

  @NonNull

  public static BaseHeaderBlueBinding inflateWithAttachAndComponent(

      @NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent,

      boolean attachToParent,

      @Nullable Object bindingComponent) {

    // The cast throws ClassCastException if the binding returned for this layout is not a
    // BaseHeaderBlueBinding.
    return (BaseHeaderBlueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_header_blue, parent, attachToParent, bindingComponent);

  }





  /** Inflates the part of the binding hierarchy rooted at root. */

  @Deprecated

  @NonNull

  public static BaseHeaderBlueBinding inflateWithComponent(

      @NonNull LayoutInflater inflater,

      @Nullable Object bindingComponent) {

    // Passes null and false, which matches the single-argument inflate.
    return (BaseHeaderBlueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_header_blue, null, false, bindingComponent);

  }





  /**
   * Wraps a view already inflated from base_header_blue rather than inflating a new one.
   */
  public static BaseHeaderBlueBinding bind(@NonNull View view) {

    return bind(view, DataBindingUtil.getDefaultComponent());

  }





  @Deprecated

  public static BaseHeaderBlueBinding bind(@NonNull View view,

      @Nullable Object bindingComponent) {

    // The layout id lets ViewDataBinding.bind match the view against base_header_blue.
    return (BaseHeaderBlueBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.base_header_blue);

  }





  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable local fields the
   * subclass tracks. The view arguments arrive in the same order as the fields.
   */
  protected BaseHeaderBlueBinding(Object _bindingComponent, View _root, int _localFieldCount,

      ImageView ivLeft, ImageView ivRight, ImageView ivCenter,

      LinearLayout llTop, LinearLayout llBottom, RelativeLayout rlStart,

      RelativeLayout rlEnd, TextView tvTitle, TextView tvSubtitle,

      TextView tvAction, TextView tvMore, View divider) {

    super(_bindingComponent, _root, _localFieldCount);

    this.ivLeft = ivLeft;

    this.ivRight = ivRight;

    this.ivCenter = ivCenter;

    this.llTop = llTop;

    this.llBottom = llBottom;

    this.rlStart = rlStart;

    this.rlEnd = rlEnd;

    this.tvTitle = tvTitle;

    this.tvSubtitle = tvSubtitle;

    this.tvAction = tvAction;

    this.tvMore = tvMore;

    this.divider = divider;

  }

}
