/*
 * Gives typed access to the views of the ask_teacher_activity layout: a submit button, an
 * illustration image, a question text and an included header that has its own binding. Callers
 * either inflate the layout through an inflate overload or attach to an existing view with bind.
 * Every path ends in a ViewDataBinding call keyed by R.layout.ask_teacher_activity. The fields are
 * filled once in the constructor and never change.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class AskTeacherActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmit;

  /**
   * A nested binding for the included header layout, not a View; the header's own views are
   * reached through this object.
   */
  @NonNull
  public final BaseHeaderBinding headerInclude;

  @NonNull
  public final ImageView imageIllustration;

  @NonNull
  public final TextView textQuestion;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it; the view arguments are stored exactly as given.
   */
  protected AskTeacherActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSubmit, BaseHeaderBinding headerInclude, ImageView imageIllustration,
      TextView textQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.headerInclude = headerInclude;
    this.imageIllustration = imageIllustration;
    this.textQuestion = textQuestion;
  }

  @NonNull
  public static AskTeacherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskTeacherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskTeacherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ask_teacher_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and has no
   * parent layout params applied; the caller must add it to a hierarchy, for example with
   * setContentView.
   */
  @NonNull
  @Deprecated
  public static AskTeacherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ask_teacher_activity, null, false, component);
  }

  public static AskTeacherActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskTeacherActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AskTeacherActivityBinding)ViewDataBinding.bind(component, view, R.layout.ask_teacher_activity);
  }
}
