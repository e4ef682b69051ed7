/*
 * Gives typed access to the views of the learning_grade_accuracy_item layout, chiefly a set of
 * text views, plus an icon and two containers. A binding is built either by inflating the layout
 * or by wrapping an existing tree. The parameterless-component factories pass DataBindingUtil's
 * default component to deprecated overloads, which call ViewDataBinding with this layout id.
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

/**
 * Abstract; callers use the static factories to get an instance.
 */
public abstract class LearningGradeAccuracyItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * A LinearLayout field named root, kept apart from getRoot(), which returns the _root view
   * handed to the base constructor.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The parameter order differs from the field order, and each argument is stored by name. Super
   * is called first with the root view and local field count.
   */
  protected LearningGradeAccuracyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, RelativeLayout container, TextView titleText,
      TextView subtitleText, TextView valueText, ImageView iconView, TextView labelText,
      TextView percentText, TextView countText, TextView scoreText, TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.iconView = iconView;
    this.labelText = labelText;
    this.percentText = percentText;
    this.countText = countText;
    this.scoreText = scoreText;
    this.remarkText = remarkText;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied yet.
   */
  @NonNull
  public static LearningGradeAccuracyItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearningGradeAccuracyItemBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LearningGradeAccuracyItemBinding>inflateInternal(inflater, com.rennevio.R.layout.learning_grade_accuracy_item, null, false, component);
  }

  /**
   * For a list row, pass the list with attachToParent false so attributes resolve while the list
   * still adds the view itself.
   */
  @NonNull
  public static LearningGradeAccuracyItemBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearningGradeAccuracyItemBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<LearningGradeAccuracyItemBinding>inflateInternal(inflater, com.rennevio.R.layout.learning_grade_accuracy_item, parent, attachToParent, component);
  }

  /**
   * Wraps a view tree that was already inflated from learning_grade_accuracy_item.
   */
  public static LearningGradeAccuracyItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearningGradeAccuracyItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must belong to this layout.
    return (LearningGradeAccuracyItemBinding)bind(component, view, com.rennevio.R.layout.learning_grade_accuracy_item);
  }
}
