package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references to the views of R.layout.follow_list: the shadowing question list.
 * Each field is assigned once, in the constructor.
 */
public abstract class FollowListBinding extends ViewDataBinding {
  @NonNull
  public final FollowTitleBinding titleLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View viewMask;

  protected FollowListBinding(Object _bindingComponent, View _root, int _localFieldCount, FollowTitleBinding titleLayout, SmartRefreshLayout refreshLayout, RecyclerView rvList, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.viewMask = viewMask;
  }

  @NonNull
  public static FollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FollowListBinding>inflateInternal(inflater, R.layout.follow_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated follow_list layout.
   */
  public static FollowListBinding bind(@NonNull View view) {
    return (FollowListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.follow_list);
  }
}
