/*
 * Wraps the views of the fragment_mock_list layout: a back ImageView, a LinearLayout named
 * emptyLayout, two RecyclerViews, a SmartRefreshLayout and a title TextView. A concrete subclass
 * hands the views to the protected constructor, which stores them in final fields for direct
 * access. Instances come from the static bind and inflate factories.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMockListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView mockList;

  /**
   * Second RecyclerView. It follows mockList in the constructor, and the two are told apart only
   * by their position there.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  protected FragmentMockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LinearLayout emptyLayout, RecyclerView mockList,
      RecyclerView resultList, SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.emptyLayout = emptyLayout;
    this.mockList = mockList;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  /**
   * Binds a view that was inflated elsewhere from fragment_mock_list, using DataBindingUtil's
   * default component.
   */
  public static FragmentMockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMockListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMockListBinding)bind(component, view, R.layout.fragment_mock_list);
  }

  @NonNull
  public static FragmentMockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false when something else will add the view to root later. Otherwise that
    // later add fails because the view already has a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding built for fragment_mock_list, cast from the ViewDataBinding that
    // inflateInternal yields.
    return (FragmentMockListBinding)inflateInternal(inflater, R.layout.fragment_mock_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMockListBinding)inflateInternal(inflater, R.layout.fragment_mock_list, null, false, component);
  }
}
