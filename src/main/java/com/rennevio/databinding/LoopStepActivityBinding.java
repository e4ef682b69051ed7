/*
 * Gives typed access to the views of the loop_step_activoty layout, the resource id every method
 * here passes. The views are two cards, a cover image, a content container, five text views and an
 * included header binding. Instances come from bind on an existing view or from inflateInternal
 * for a new one; the short overloads supply DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class LoopStepActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageView coverImage;

  /**
   * Stores the included layout's whole binding, so its inner views are reached through
   * includedItem, not through fields of this class.
   */
  @NonNull
  public final BaseHeaderTransparentBinding includedItem;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The five TextView fields share one type, so the constructor cannot catch two of them passed in
   * the wrong order. Keep parameters and assignments aligned.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  /**
   * Receives the root, the count of observable local fields and each child in a fixed order. It
   * stores the children after the base constructor has recorded the root.
   */
  protected LoopStepActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView topCard, CardView bottomCard, ImageView coverImage,
      BaseHeaderTransparentBinding includedItem, RelativeLayout contentLayout, TextView titleText,
      TextView subtitleText, TextView detailText, TextView statusText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.coverImage = coverImage;
    this.includedItem = includedItem;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  public static LoopStepActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopStepActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LoopStepActivityBinding)bind(component, view, R.layout.loop_step_activoty);
  }

  @NonNull
  public static LoopStepActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_* attributes are not
    // converted into layout params.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoopStepActivityBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopStepActivityBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LoopStepActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.loop_step_activoty, parent,
                attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LoopStepActivityBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent overload with parent null and attachToParent false.
    return (LoopStepActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.loop_step_activoty, null, false, component);
  }
}
