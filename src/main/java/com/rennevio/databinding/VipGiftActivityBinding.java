/*
 * Collects the views of vip_gift_activity into final fields. These are an included
 * BaseHeaderV2Binding title bar, an ImageView, an ObservableScrollView, a MySlidingTabLayout, a
 * SmartRefreshLayout, two TextViews and a WrapContentHeightViewPager. A concrete subclass passes
 * them to the protected constructor. Callers obtain the binding with bind for an existing view
 * tree or inflate for a fresh one, and the overloads lacking a component argument supply
 * DataBindingUtil's default before delegating.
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
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.rennevio.weight.viewpager.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VipGiftActivityBinding extends ViewDataBinding {
  /**
   * Included title bar binding. It uses BaseHeaderV2Binding rather than AppBarBinding, so its
   * children differ from the other screens' title bars.
   */
  @NonNull
  public final BaseHeaderV2Binding titleBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ObservableScrollView contentScroll;

  /**
   * The tab strip and contentPager are separate fields, and any link between them is made by the
   * caller, not here.
   */
  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  /**
   * Stored under its own type, so its specific API is reachable without a cast.
   */
  @NonNull
  public final WrapContentHeightViewPager contentPager;

  /**
   * Eight values follow the standard three and are stored in this order. titleBar is a binding,
   * and the other seven are views.
   */
  protected VipGiftActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderV2Binding titleBar, ImageView coverImage, ObservableScrollView contentScroll,
      MySlidingTabLayout tabLayout, SmartRefreshLayout refreshLayout, TextView titleText,
      TextView priceText, WrapContentHeightViewPager contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.coverImage = coverImage;
    this.contentScroll = contentScroll;
    this.tabLayout = tabLayout;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.contentPager = contentPager;
  }

  public static VipGiftActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipGiftActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for vip_gift_activity. The cast assumes the view really has that layout.
    return (VipGiftActivityBinding)bind(component, view, R.layout.vip_gift_activity);
  }

  @NonNull
  public static VipGiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VipGiftActivityBinding)inflateInternal(inflater, R.layout.vip_gift_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater ignores the layout_ attributes of the layout's root
    // element, because there is no parent to build LayoutParams from.
    return (VipGiftActivityBinding)inflateInternal(inflater, R.layout.vip_gift_activity, null, false, component);
  }
}
