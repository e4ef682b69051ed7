/*
 * Holds typed references to three text views of R.layout.learning_grade_skill_item and offers
 * factories that produce a binding for that layout. The overloads without a component look up
 * DataBindingUtil's default component and delegate. The deprecated ones call
 * ViewDataBinding.inflateInternal or bind directly and cast to this abstract type, expecting the
 * library to supply a matching subclass.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class LearningGradeSkillItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores the views after the superclass sets up root and observed-field count. Argument
   * order is level, score, title; since all three share a type, a subclass passing them in another
   * order would swap the text views without a compile error.
   */
  protected LearningGradeSkillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView levelText, TextView scoreText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.titleText = titleText;
  }

  @NonNull
  public static LearningGradeSkillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningGradeSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout parameters
    // and returns the view detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearningGradeSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LearningGradeSkillItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.learning_grade_skill_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LearningGradeSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LearningGradeSkillItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.learning_grade_skill_item, null, false, component);
  }

  public static LearningGradeSkillItemBinding bind(@NonNull View view) {
    // Use on a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearningGradeSkillItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LearningGradeSkillItemBinding)ViewDataBinding.bind(component, view, R.layout.learning_grade_skill_item);
  }
}
