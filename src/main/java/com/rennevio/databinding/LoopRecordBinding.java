package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references to the views of R.layout.loop_record.
 * Each field is assigned once, in the constructor.
 */
public abstract class LoopRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View viewMask;

  @NonNull
  public final LoopRecordTitleBinding titleBar;

  protected LoopRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterButton, SmartRefreshLayout refreshLayout, RecyclerView rvRecords, View emptyView, View viewMask, LoopRecordTitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
    this.refreshLayout = refreshLayout;
    this.rvRecords = rvRecords;
    this.emptyView = emptyView;
    this.viewMask = viewMask;
    this.titleBar = titleBar;
  }

  @NonNull
  public static LoopRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoopRecordBinding>inflateInternal(inflater, R.layout.loop_record, null, false, component);
  }

  @NonNull
  public static LoopRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoopRecordBinding>inflateInternal(inflater, R.layout.loop_record, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated loop_record layout.
   */
  public static LoopRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoopRecordBinding) ViewDataBinding.bind(component, view, R.layout.loop_record);
  }
}
