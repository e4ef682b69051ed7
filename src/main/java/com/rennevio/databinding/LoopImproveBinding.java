/*
 * Provides typed handles to the views of the loop_improve_activity layout: four cards, four
 * images, a divider, one RecycleViewScroll and seven text views. Inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.loop_improve_activity, while bind overloads call
 * ViewDataBinding.bind with the same id. Component-less overloads fill in DataBindingUtil's
 * default, and every result is cast to this class. The constructor fixes each reference once the
 * base class has been set up.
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

/**
 * Abstract with a protected constructor, so code outside the class gets instances only through the
 * static factories.
 */
public abstract class LoopImproveBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final CardView cardFourth;

  @NonNull
  public final ImageView imageFirst;

  /**
   * Declared between imageFirst and imageSecond, and the constructor parameters follow that same
   * order, so this plain View sits fifth among the views.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  /**
   * The single RecycleViewScroll instance in this layout.
   */
  @NonNull
  public final RecycleViewScroll scrollList;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  /**
   * Arguments are taken in field-declaration order, with dividerView between imageFirst and
   * imageSecond. Several arguments share a type, so a call that shifts them still compiles but
   * binds the wrong views. The base class receives the root and _localFieldCount first.
   */
  protected LoopImproveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFirst, CardView cardSecond, CardView cardThird, CardView cardFourth,
      ImageView imageFirst, View dividerView, ImageView imageSecond, ImageView imageThird,
      ImageView imageFourth, RecycleViewScroll scrollList, TextView textFirst, TextView textSecond,
      TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth,
      TextView textSeventh) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is copied to its final field; none can be replaced after construction.
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.imageFirst = imageFirst;
    this.dividerView = dividerView;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.scrollList = scrollList;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
  }

  @NonNull
  public static LoopImproveBinding inflate(@NonNull LayoutInflater inflater) {
    // For example, inflate(inflater) becomes inflateInternal(inflater,
    // R.layout.loop_improve_activity, null, false, default component), so the returned root is
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the root gets no layout params from a container; the caller attaches it.
    return (LoopImproveBinding)inflateInternal(inflater, R.layout.loop_improve_activity, null, false, bindingComponent);
  }

  @NonNull
  public static LoopImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With a root but attachToRoot false, LayoutInflater uses root only for layout params.
    return (LoopImproveBinding)inflateInternal(inflater, R.layout.loop_improve_activity, root, attachToRoot, bindingComponent);
  }

  public static LoopImproveBinding bind(@NonNull View view) {
    // Binds to views already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopImproveBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes ViewDataBinding returns this layout's binding type; any other type throws
    // ClassCastException.
    return (LoopImproveBinding)bind(bindingComponent, view, R.layout.loop_improve_activity);
  }
}
