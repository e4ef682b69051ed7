/*
 * Binds the views of the learn_advice_activity layout to typed final fields. Those fields include
 * cards, images, linear and relative layouts, one RecycleViewScroll, eight text views and one
 * nested binding for an included layout. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.learn_advice_activity, and each bind overload
 * reaches ViewDataBinding.bind with that same id. Overloads without a component supply
 * DataBindingUtil's default. The constructor stores every reference once, after the base class is
 * set up.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

/**
 * Abstract with a protected constructor, so instances come only from the static methods below.
 */
public abstract class LearnAdviceBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  /**
   * A nested binding object, not a view; its own fields expose the views of the included layout
   * typed BaseHeaderWhiteBinding.
   */
  @NonNull
  public final BaseHeaderWhiteBinding includedCard;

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
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  /**
   * Three RelativeLayout fields, separate from the four LinearLayout fields above; the type
   * decides which layout params their children use.
   */
  @NonNull
  public final RelativeLayout relativeFirst;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final RelativeLayout relativeThird;

  /**
   * The only RecycleViewScroll in this layout; it is the single instance of that custom type here.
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

  @NonNull
  public final TextView textEighth;

  /**
   * Several parameters share a type, so callers must keep the exact order: a swapped pair of
   * TextViews compiles but binds the wrong views. The root and _localFieldCount go to the base
   * class first.
   */
  protected LearnAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFirst, CardView cardSecond, BaseHeaderWhiteBinding includedCard,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth,
      ImageView imageFifth, ImageView imageSixth, LinearLayout layoutFirst,
      LinearLayout layoutSecond, LinearLayout layoutThird, LinearLayout layoutFourth,
      RelativeLayout relativeFirst, RelativeLayout relativeSecond, RelativeLayout relativeThird,
      RecycleViewScroll scrollList, TextView textFirst, TextView textSecond, TextView textThird,
      TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh,
      TextView textEighth) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies its argument into the final field of the same name; the fields stay
    // fixed once the constructor returns.
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.includedCard = includedCard;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.relativeFirst = relativeFirst;
    this.relativeSecond = relativeSecond;
    this.relativeThird = relativeThird;
    this.scrollList = scrollList;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
  }

  @NonNull
  public static LearnAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With the default component, this reaches inflateInternal(inflater,
    // R.layout.learn_advice_activity, null, false, component) and returns a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The caller owns attaching the returned root, for example through
    // setContentView(binding.getRoot()).
    return (LearnAdviceBinding)inflateInternal(inflater, R.layout.learn_advice_activity, null, false, bindingComponent);
  }

  @NonNull
  public static LearnAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot true adds the new tree to root immediately; false uses root only for layout
    // params.
    return (LearnAdviceBinding)inflateInternal(inflater, R.layout.learn_advice_activity, root, attachToRoot, bindingComponent);
  }

  public static LearnAdviceBinding bind(@NonNull View view) {
    // Wraps an existing view tree from this layout without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnAdviceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result of ViewDataBinding.bind is cast to this class, and a different binding type would
    // throw ClassCastException.
    return (LearnAdviceBinding)bind(bindingComponent, view, R.layout.learn_advice_activity);
  }
}
