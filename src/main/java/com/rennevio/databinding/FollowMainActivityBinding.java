/*
 * Exposes the views of follow_main_activity as final fields, covering the app bar, coordinator,
 * content frame, avatar, tab strip, refresh layout, title and ViewPager. It also holds four fields
 * typed by other classes: headerBinding, bottomBinding, sideBinding and toolbarBinding. Instances
 * come from the static inflate and bind overloads, which resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.follow_main_activity. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated forms, so the real work for both paths sits in those forms.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FollowMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FollowButtonBaseBinding headerBinding;

  @NonNull
  public final InputBaseLayoutBinding bottomBinding;

  @NonNull
  public final FollowReadBaseBinding sideBinding;

  @NonNull
  public final BaseHeaderBinding toolbarBinding;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The thirteen trailing arguments map one to one onto the final fields by position. Java
   * requires each final field to be assigned exactly once here, so adding a field means adding
   * both a parameter and an assignment, or the class will not compile.
   */
  protected FollowMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinator, FrameLayout contentContainer,
      FollowButtonBaseBinding headerBinding, InputBaseLayoutBinding bottomBinding,
      FollowReadBaseBinding sideBinding, BaseHeaderBinding toolbarBinding, ImageView avatarImage,
      RelativeLayout tabContainer, MySlidingTabLayout tabLayout, SmartRefreshLayout refreshLayout,
      TextView titleText, ViewPager viewPager) {
    // super must come first. It records the root view and component before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.contentContainer = contentContainer;
    this.headerBinding = headerBinding;
    this.bottomBinding = bottomBinding;
    this.sideBinding = sideBinding;
    this.toolbarBinding = toolbarBinding;
    this.avatarImage = avatarImage;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FollowMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component stays null unless the app installs one through
    // DataBindingUtil.setDefaultComponent, and null is passed on unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowMainActivityBinding>inflateInternal(inflater, R.layout.follow_main_activity, null, false, component);
  }

  @NonNull
  public static FollowMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters for it. If root is null, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding returned here refers to the inflated layout's own views, even when they have
    // been attached under root.
    return ViewDataBinding.<FollowMainActivityBinding>inflateInternal(inflater, R.layout.follow_main_activity, root, attachToRoot, component);
  }

  public static FollowMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here: the existing hierarchy under view is reused. It must be the root
    // of follow_main_activity for this layout id to match, and the cast narrows the library's
    // ViewDataBinding result.
    return (FollowMainActivityBinding) ViewDataBinding.bind(component, view, R.layout.follow_main_activity);
  }
}
