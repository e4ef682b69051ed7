/*
 * Declares the view handles of the my_course_record_fragment layout, including a nested
 * BaseSmartRecyclerBinding for an included layout, and the static factories that produce the
 * binding. bind wraps an inflated view and inflate creates one. Both resolve through
 * ViewDataBinding, and the overloads lacking a component use DataBindingUtil's default.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class MyCourseRecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView recordTitle;

  /**
   * This is the binding of an included layout, not a view; that layout's views are reached through
   * it.
   */
  @NonNull
  public final BaseSmartRecyclerBinding headerBinding;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  /**
   * Subclasses supply the views in this parameter order. Each is stored unchanged, and the count
   * goes to ViewDataBinding.
   */
  protected MyCourseRecordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView recordTitle, BaseSmartRecyclerBinding headerBinding,
      ImageView icon, RelativeLayout container, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordTitle = recordTitle;
    this.headerBinding = headerBinding;
    this.icon = icon;
    this.container = container;
    this.divider = divider;
  }

  public static MyCourseRecordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCourseRecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.my_course_record_fragment.
    return (MyCourseRecordFragmentBinding)ViewDataBinding.bind(component, view, R.layout.my_course_record_fragment);
  }

  @NonNull
  public static MyCourseRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCourseRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout parameters; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCourseRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyCourseRecordFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_course_record_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyCourseRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters and is not
    // attached.
    return (MyCourseRecordFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_course_record_fragment, null, false, component);
  }
}
