/*
 * Holds the views of R.layout.machine_activity: a nested header binding, a SmartRefreshLayout, an
 * ObservableScrollView, a RecycleViewScroll, a MySlidingTabLayout, a WrapContentHeightViewPager
 * and two text views. Static factories obtain instances through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this abstract type. When no component is given, they
 * use DataBindingUtil's default one.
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
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.rennevio.weight.viewpager.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MachineActivityBinding extends ViewDataBinding {

  /**
   * A binding for an included layout rather than a View; the header's own views are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final BaseHeaderV2Binding headerBinding;

  @NonNull
  public final RecycleViewScroll recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Stored next to viewPager, but nothing here links the two; pairing tabs with pages is up to
   * calling code.
   */
  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView moreText;

  /**
   * Argument order (header, scroll view, list, tabs, refresh layout, title, more text, pager)
   * differs from field order. Subclasses must follow the parameter list, and titleText and
   * moreText, both TextViews, could be swapped without a compile error.
   */
  protected MachineActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderV2Binding headerBinding, ObservableScrollView scrollView, RecycleViewScroll recyclerView,
      MySlidingTabLayout tabLayout, SmartRefreshLayout refreshLayout, TextView titleText,
      TextView moreText, WrapContentHeightViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.moreText = moreText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MachineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MachineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it or root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MachineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MachineActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.machine_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MachineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MachineActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.machine_activity, null, false, component);
  }

  public static MachineActivityBinding bind(@NonNull View view) {
    // For a view already inflated from machine_activity; no new views are made.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MachineActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MachineActivityBinding)ViewDataBinding.bind(component, view, R.layout.machine_activity);
  }
}
