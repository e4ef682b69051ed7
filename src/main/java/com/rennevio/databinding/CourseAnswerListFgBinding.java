/*
 * Binding for the course_answer_list_fg layout. Its only exposed member is the nested binding of
 * an included list section, so callers reach the list and refresh views through listInclude. The
 * inflate and bind overloads mirror each other: the short forms supply DataBindingUtil's default
 * component and delegate to the forms that pass R.layout.course_answer_list_fg to ViewDataBinding.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class CourseAnswerListFgBinding extends ViewDataBinding {
  @NonNull
  public final BaseSmartRecyclerBinding listInclude;

  protected CourseAnswerListFgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseSmartRecyclerBinding listInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listInclude = listInclude;
  }

  @NonNull
  public static CourseAnswerListFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseAnswerListFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseAnswerListFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseAnswerListFgBinding>inflateInternal(inflater, R.layout.course_answer_list_fg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseAnswerListFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseAnswerListFgBinding>inflateInternal(inflater, R.layout.course_answer_list_fg, null, false, component);
  }

  public static CourseAnswerListFgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseAnswerListFgBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseAnswerListFgBinding)bind(component, view, R.layout.course_answer_list_fg);
  }
}
