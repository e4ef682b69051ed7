/*
 * Binding for the home_work_answer_fg fragment layout. It keeps final references to two cards, a
 * GIF view, a NestedScrollView, two scroll-aware lists, several images and texts, and the nested
 * binding of an included section of type VipClassLBinding. A concrete subclass hands in all
 * references once and they are never reassigned. The static factories differ only in whether they
 * inflate the layout or wrap an existing view, and in whether the caller names a component or
 * DataBindingUtil's default is used.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.cunoraz.gifview.library.GifView;

public abstract class HomeWorkAnswerFgBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  /**
   * The type comes from the imported GIF library. This class only keeps the reference and does not
   * start or stop playback.
   */
  @NonNull
  public final GifView gifView;

  /**
   * The included section's views are reached through this nested binding. This class does not copy
   * them into fields of its own.
   */
  @NonNull
  public final VipClassLBinding includeView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Both RecycleViewScroll lists belong to the same layout as this NestedScrollView. The binding
   * records all three but sets no scrolling behaviour on them.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecycleViewScroll recycleOne;

  @NonNull
  public final RecycleViewScroll recycleTwo;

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

  /**
   * Arguments are positional: five TextViews, two ImageViews, two CardViews and two list widgets.
   * A subclass that swaps two of the same type compiles and assigns the wrong view to a field.
   */
  protected HomeWorkAnswerFgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardOne, CardView cardTwo, GifView gifView, VipClassLBinding includeView,
      ImageView imageOne, ImageView imageTwo, LinearLayout linearLayout,
      NestedScrollView scrollContainer, RecycleViewScroll recycleOne, RecycleViewScroll recycleTwo,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.gifView = gifView;
    this.includeView = includeView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.linearLayout = linearLayout;
    this.scrollContainer = scrollContainer;
    this.recycleOne = recycleOne;
    this.recycleTwo = recycleTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @NonNull
  public static HomeWorkAnswerFgBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the Object overload, which passes a null parent and attachToRoot false to
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWorkAnswerFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeWorkAnswerFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeWorkAnswerFgBinding>inflateInternal(inflater, R.layout.home_work_answer_fg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeWorkAnswerFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeWorkAnswerFgBinding>inflateInternal(inflater, R.layout.home_work_answer_fg, null, false, component);
  }

  public static HomeWorkAnswerFgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWorkAnswerFgBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeWorkAnswerFgBinding)bind(component, view, R.layout.home_work_answer_fg);
  }
}
