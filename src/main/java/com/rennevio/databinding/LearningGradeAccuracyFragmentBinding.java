/*
 * Holds typed references to the views of the learning_grade_accuracy_fg layout. These are a
 * ConstraintLayout, a CardView, a HorizontalScrollView, a LinearLayout, a RelativeLayout, two
 * RecycleViewScroll lists, eight TextViews and a plain View divider. The constructor receives
 * every view already located and assigns each final field once, so the references never change
 * after construction. The static inflate overloads create the view tree and the bind overloads
 * attach to an existing one. The overloads that take no component pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class LearningGradeAccuracyFragmentBinding extends ViewDataBinding {
  /**
   * This field holds a view inside the layout. It is separate from the binding's root view, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  /**
   * The HorizontalScrollView holds a single direct child, as the framework requires. Any row it
   * scrolls sits inside that child.
   */
  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The two RecycleViewScroll fields share a type, so the numbered names are the only way to tell
   * them apart in code.
   */
  @NonNull
  public final RecycleViewScroll recycleViewOne;

  @NonNull
  public final RecycleViewScroll recycleViewTwo;

  /**
   * The eight text views, named textOne to textEight, carry no meaning in their names. Check the
   * layout before relying on which text each one shows.
   */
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

  /**
   * The divider is typed only as View, so only View methods such as setVisibility are available on
   * it.
   */
  @NonNull
  public final View divider;

  /**
   * Many neighbouring arguments share a type: two RecycleViewScroll lists and eight TextViews. The
   * argument order must therefore match the fields exactly, because a swap would compile and
   * silently mismatch the views.
   */
  protected LearningGradeAccuracyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, CardView cardView,
      HorizontalScrollView tabScroll, LinearLayout contentLayout, RelativeLayout headerLayout,
      RecycleViewScroll recycleViewOne, RecycleViewScroll recycleViewTwo, TextView textOne,
      TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix,
      TextView textSeven, TextView textEight, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.tabScroll = tabScroll;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.recycleViewOne = recycleViewOne;
    this.recycleViewTwo = recycleViewTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.divider = divider;
  }

  @NonNull
  public static LearningGradeAccuracyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root layout parameters from the layout are not
    // applied until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningGradeAccuracyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearningGradeAccuracyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Although marked deprecated, this overload is called by the three-argument form above and
    // must keep working.
    return ViewDataBinding.<LearningGradeAccuracyFragmentBinding>inflateInternal(inflater, R.layout.learning_grade_accuracy_fg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LearningGradeAccuracyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LearningGradeAccuracyFragmentBinding>inflateInternal(inflater, R.layout.learning_grade_accuracy_fg, null, false, component);
  }

  public static LearningGradeAccuracyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearningGradeAccuracyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a learning_grade_accuracy_fg inflation. Otherwise the cast
    // throws ClassCastException.
    return (LearningGradeAccuracyFragmentBinding)bind(component, view, R.layout.learning_grade_accuracy_fg);
  }
}
