/*
 * Holds typed references to the views of the course_list_activity layout, built either by
 * inflating that layout or by binding to a root that is already inflated. Each inflate and bind
 * overload ends in one of two ViewDataBinding calls keyed by R.layout.course_list_activity. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views it is handed, so callers read them through the final fields
 * once inflate or bind returns.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CourseListActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderV2Binding titleBar;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecycleViewScroll courseList;

  @NonNull
  public final RecycleViewScroll secondList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Parameters map to fields purely by position. titleText, subtitleText and footerText share a
   * type, so swapping two of them still compiles but points each field at the wrong view.
   */
  protected CourseListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderV2Binding titleBar, ImageView emptyImage, RecycleViewScroll courseList,
      RecycleViewScroll secondList, SmartRefreshLayout refreshLayout, TextView titleText,
      TextView subtitleText, TextView footerText) {
    // Java requires super to run first. _localFieldCount sizes the base class's table of observed
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.emptyImage = emptyImage;
    this.courseList = courseList;
    this.secondList = secondList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @NonNull
  public static CourseListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload this calls passes no parent and attachToRoot false. The root comes back
    // detached, and the layout_ attributes on the layout's root have no parent to interpret them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseListActivityBinding>inflateInternal(inflater, R.layout.course_list_activity, null, false, component);
  }

  @NonNull
  public static CourseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseListActivityBinding>inflateInternal(inflater, R.layout.course_list_activity, root, attachToRoot, component);
  }

  public static CourseListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, so view must be the root of
    // course_list_activity. The cast narrows the returned ViewDataBinding to this type.
    return (CourseListActivityBinding) ViewDataBinding.bind(component, view, R.layout.course_list_activity);
  }
}
