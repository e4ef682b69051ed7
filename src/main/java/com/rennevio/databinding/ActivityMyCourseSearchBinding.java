package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references to the views of R.layout.activity_my_course_search.
 * Each field is assigned once, in the constructor.
 */
public abstract class ActivityMyCourseSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final BaseHeaderV2Binding headerBinding;

  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final ObservableScrollView recordingHeader;

  @NonNull
  public final RecycleViewScroll recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final View viewDivide;

  protected ActivityMyCourseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, BaseHeaderV2Binding headerBinding, ImageView tvSearch,
      ObservableScrollView recordingHeader, RecycleViewScroll recyclerView,
      SmartRefreshLayout refreshLayout, TextView emptyView, View viewDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.headerBinding = headerBinding;
    this.tvSearch = tvSearch;
    this.recordingHeader = recordingHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.viewDivide = viewDivide;
  }

  @NonNull
  public static ActivityMyCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCourseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCourseSearchBinding>inflateInternal(inflater, R.layout.activity_my_course_search, null, false, component);
  }

  @NonNull
  public static ActivityMyCourseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCourseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCourseSearchBinding>inflateInternal(inflater, R.layout.activity_my_course_search, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated activity_my_course_search layout.
   */
  public static ActivityMyCourseSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCourseSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyCourseSearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_course_search);
  }
}
