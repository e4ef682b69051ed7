/*
 * Maps the views of the home_work_inner_item layout onto final, typed fields: five constraint
 * layouts, seven images, five RecycleViewScroll instances, nineteen text views and two plain
 * views. The static inflate and bind overloads pass R.layout.home_work_inner_item to
 * ViewDataBinding and cast what comes back. Overloads without a component argument fill in
 * DataBindingUtil's default component. The protected constructor receives every reference in one
 * call and stores each unchanged. Callers can reach the thirty-eight views only through a binding
 * returned by these factories.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

/**
 * Abstract with a protected constructor, so new instances come only from the static factories at
 * the end of the class.
 */
public abstract class HomeWorkInnerItemBinding extends ViewDataBinding {
  /**
   * The five ConstraintLayout fields hold the layout's containers and are typed so that
   * ConstraintLayout-specific members need no cast.
   */
  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final ConstraintLayout layoutFourth;

  @NonNull
  public final ConstraintLayout layoutFifth;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final ImageView imageSixth;

  @NonNull
  public final ImageView imageSeventh;

  /**
   * Five fields of the custom RecycleViewScroll type; each holds a separate view from the layout.
   */
  @NonNull
  public final RecycleViewScroll scrollFirst;

  @NonNull
  public final RecycleViewScroll scrollSecond;

  @NonNull
  public final RecycleViewScroll scrollThird;

  @NonNull
  public final RecycleViewScroll scrollFourth;

  @NonNull
  public final RecycleViewScroll scrollFifth;

  /**
   * Text views are numbered first through nineteenth; the suffix gives their order in the
   * constructor's parameter list.
   */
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

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final TextView textTenth;

  @NonNull
  public final TextView textEleventh;

  @NonNull
  public final TextView textTwelfth;

  @NonNull
  public final TextView textThirteenth;

  @NonNull
  public final TextView textFourteenth;

  @NonNull
  public final TextView textFifteenth;

  @NonNull
  public final TextView textSixteenth;

  @NonNull
  public final TextView textSeventeenth;

  @NonNull
  public final TextView textEighteenth;

  @NonNull
  public final TextView textNineteenth;

  /**
   * Both divider fields are typed as plain View, so only View members are available on them
   * without a cast.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  /**
   * The argument order must match the parameter list exactly, because several arguments share a
   * type. For example, swapping textFirst and textSecond in a call still compiles but puts each
   * view in the other's field. The base call comes first, receiving the root and _localFieldCount.
   */
  protected HomeWorkInnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ConstraintLayout layoutThird,
      ConstraintLayout layoutFourth, ConstraintLayout layoutFifth, ImageView imageFirst,
      ImageView imageSecond, ImageView imageThird, ImageView imageFourth, ImageView imageFifth,
      ImageView imageSixth, ImageView imageSeventh, RecycleViewScroll scrollFirst,
      RecycleViewScroll scrollSecond, RecycleViewScroll scrollThird, RecycleViewScroll scrollFourth,
      RecycleViewScroll scrollFifth, TextView textFirst, TextView textSecond, TextView textThird,
      TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh,
      TextView textEighth, TextView textNinth, TextView textTenth, TextView textEleventh,
      TextView textTwelfth, TextView textThirteenth, TextView textFourteenth, TextView textFifteenth,
      TextView textSixteenth, TextView textSeventeenth, TextView textEighteenth,
      TextView textNineteenth, View dividerFirst, View dividerSecond) {
    // ViewDataBinding must be set up before any field is assigned; Java requires this call to be
    // the first statement.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments below copy each argument into its final field; a field cannot be reassigned
    // after the constructor returns.
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.imageSeventh = imageSeventh;
    this.scrollFirst = scrollFirst;
    this.scrollSecond = scrollSecond;
    this.scrollThird = scrollThird;
    this.scrollFourth = scrollFourth;
    this.scrollFifth = scrollFifth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    this.textThirteenth = textThirteenth;
    this.textFourteenth = textFourteenth;
    this.textFifteenth = textFifteenth;
    this.textSixteenth = textSixteenth;
    this.textSeventeenth = textSeventeenth;
    this.textEighteenth = textEighteenth;
    this.textNineteenth = textNineteenth;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
  }

  @NonNull
  public static HomeWorkInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For example, inflate(inflater) calls inflate(inflater, default component), which calls
    // inflateInternal(inflater, R.layout.home_work_inner_item, null, false, default component).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWorkInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false yields a tree with no parent and no parent-derived
    // layout params. This suits an item that the caller adds to a container later.
    return (HomeWorkInnerItemBinding)inflateInternal(inflater, R.layout.home_work_inner_item, null, false, bindingComponent);
  }

  @NonNull
  public static HomeWorkInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWorkInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passing a parent with attachToRoot false lets LayoutInflater build correct layout params
    // while leaving attachment to the caller.
    return (HomeWorkInnerItemBinding)inflateInternal(inflater, R.layout.home_work_inner_item, root, attachToRoot, bindingComponent);
  }

  public static HomeWorkInnerItemBinding bind(@NonNull View view) {
    // For an item view that already exists, this binds instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWorkInnerItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which layout's binding to produce for the view; the
    // result is then cast to this class.
    return (HomeWorkInnerItemBinding)bind(bindingComponent, view, R.layout.home_work_inner_item);
  }
}
