/*
 * Wraps the course_list_fragment layout, whose only bound member is content, a nested
 * BaseSmartRecyclerBinding rather than a plain view. The static inflate and bind overloads differ
 * only in whether they take a parent, an attach flag and a component. Those that omit the
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class CourseListFragmentBinding extends ViewDataBinding {

  @NonNull
  public final BaseSmartRecyclerBinding content;

  protected CourseListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseSmartRecyclerBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    // content is a binding object, so its views are reached through its own fields, not through
    // this class.
    this.content = content;
  }

  @NonNull
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the fragment's root is added to root as well as taking its layout
    // parameters from it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.course_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.course_list_fragment, null, false, component);
  }

  public static CourseListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseListFragmentBinding)bind(component, view, R.layout.course_list_fragment);
  }
}
