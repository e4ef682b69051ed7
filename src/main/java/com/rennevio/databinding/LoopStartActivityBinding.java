/*
 * Abstract data binding for the loop_start_activity layout, exposing typed references to its three
 * CardViews, five ImageViews, nine TextViews, the RelativeLayout container and the binding of an
 * included header. The concrete subclass passes every view to the protected constructor, which
 * only stores them in the public final fields. Callers get an instance through the static inflate
 * overloads or through bind on a view already inflated from this layout. The overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the deprecated
 * ones.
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

public abstract class LoopStartActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * Included layouts are exposed as their own binding objects, so the header's views are reached
   * through this reference rather than through fields here.
   */
  @NonNull
  public final BaseHeaderTransparentBinding headerLayout;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  /**
   * Argument order matters: the header and container sit between the image views, and swapping two
   * arguments of the same type still compiles but points a field at the wrong view.
   */
  protected LoopStartActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFirst, CardView cardSecond, CardView cardThird, ImageView imageFirst,
      ImageView imageSecond, BaseHeaderTransparentBinding headerLayout, ImageView imageThird,
      ImageView imageFourth, ImageView imageFifth, RelativeLayout container, TextView textOne,
      TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix,
      TextView textSeven, TextView textEight, TextView textNine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.headerLayout = headerLayout;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.container = container;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
  }

  @NonNull
  public static LoopStartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopStartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoopStartActivityBinding>inflateInternal(inflater, R.layout.loop_start_activity, null, false, component);
  }

  @NonNull
  public static LoopStartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given and attachToRoot false, the parent only supplies layout params to the
    // inflated root; with true, the root is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopStartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoopStartActivityBinding>inflateInternal(inflater, R.layout.loop_start_activity, root, attachToRoot, component);
  }

  public static LoopStartActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopStartActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a plain ViewDataBinding, so it is narrowed here; the cast holds because bind
    // was asked for this layout id.
    return (LoopStartActivityBinding)bind(component, view, R.layout.loop_start_activity);
  }
}
