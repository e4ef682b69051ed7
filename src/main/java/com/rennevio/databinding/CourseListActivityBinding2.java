package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.course_list_activity2.
 * Each field is assigned once, in the constructor.
 */
public abstract class CourseListActivityBinding2 extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final BaseHeaderWhiteBinding baseList;

  @NonNull
  public final BaseSmartRecyclerBinding baseRecycler;

  protected CourseListActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, BaseHeaderWhiteBinding baseList, BaseSmartRecyclerBinding baseRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.baseList = baseList;
    this.baseRecycler = baseRecycler;
  }

  @NonNull
  public static CourseListActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CourseListActivityBinding2>inflateInternal(inflater, R.layout.course_list_activity2, null, false, component);
  }

  @NonNull
  public static CourseListActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseListActivityBinding2>inflateInternal(inflater, R.layout.course_list_activity2, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated course_list_activity2 layout.
   */
  public static CourseListActivityBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseListActivityBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (CourseListActivityBinding2) ViewDataBinding.bind(component, view, R.layout.course_list_activity2);
  }
}
