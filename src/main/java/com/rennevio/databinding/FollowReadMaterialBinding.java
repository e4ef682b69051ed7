package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references to the views of R.layout.follow_read_material: the Describe-Image materials of a question.
 * Each field is assigned once, in the constructor.
 */
public abstract class FollowReadMaterialBinding extends ViewDataBinding {
  @NonNull
  public final FollowTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout materialContainer;

  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final TextView practiceView;

  @NonNull
  public final TextView shadowingView;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected FollowReadMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, FollowTitleBarBinding titleBar, LinearLayout backLayout, SmartRefreshLayout refreshLayout, AppBarLayout appBar, LinearLayout materialContainer, RecyclerView materialList, TextView practiceView, TextView shadowingView, MySlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.backLayout = backLayout;
    this.refreshLayout = refreshLayout;
    this.appBar = appBar;
    this.materialContainer = materialContainer;
    this.materialList = materialList;
    this.practiceView = practiceView;
    this.shadowingView = shadowingView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FollowReadMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowReadMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FollowReadMaterialBinding>inflateInternal(inflater, R.layout.follow_read_material, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated follow_read_material layout.
   */
  public static FollowReadMaterialBinding bind(@NonNull View view) {
    return (FollowReadMaterialBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.follow_read_material);
  }
}
