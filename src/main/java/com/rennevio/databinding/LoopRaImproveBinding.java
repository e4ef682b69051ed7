/*
 * Exposes the views of the loop_ra_improve_ac layout as typed final fields: four cards, four
 * icons, a divider, one RecycleViewScroll list and seven texts. A subclass supplies them through
 * the protected constructor, and the static factories either inflate loop_ra_improve_ac or wrap a
 * root inflated from it. The class name and the layout name differ, so the layout id in the
 * factories, not the name, decides which layout the fields describe.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class LoopRaImproveBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView ivIcon1;

  /**
   * Typed as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  /**
   * Typed as RecycleViewScroll from the app's weight package, so a caller gets that class's own
   * members without a cast.
   */
  @NonNull
  public final RecycleViewScroll recycleView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Parameters are positional; the four CardViews and the seven TextViews each share a type, so an
   * argument in the wrong position is not caught when compiling.
   */
  protected LoopRaImproveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView1, CardView cardView2, CardView cardView3, CardView cardView4,
      ImageView ivIcon1, View viewDivider, ImageView ivIcon2, ImageView ivIcon3,
      ImageView ivIcon4, RecycleViewScroll recycleView, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7) {
    // Must come first; ViewDataBinding keeps the root and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.ivIcon1 = ivIcon1;
    this.viewDivider = viewDivider;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.recycleView = recycleView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @NonNull
  public static LoopRaImproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is null unless the app set one.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopRaImproveBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller adds the returned root to a hierarchy
    // itself.
    return inflateInternal(inflater, R.layout.loop_ra_improve_ac, null, false, component);
  }

  @NonNull
  public static LoopRaImproveBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the root is added to it only when attachToParent is true.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopRaImproveBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Deprecated, but inflateWithParent still calls it.
    return inflateInternal(inflater, R.layout.loop_ra_improve_ac, parent, attachToParent, component);
  }

  public static LoopRaImproveBinding bind(@NonNull View view) {
    // For a view already inflated from loop_ra_improve_ac, with no new inflation.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopRaImproveBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The binding found for loop_ra_improve_ac is cast to this class, so the view must be that
    // layout's root.
    return (LoopRaImproveBinding)bind(component, view, R.layout.loop_ra_improve_ac);
  }
}
