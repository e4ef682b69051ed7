/*
 * Gives typed access to the learn_main_v2_activity layout: an included header binding, a sliding
 * tab strip and a ViewPager. bindView wraps an existing view tree and the inflate methods create a
 * new one. Each reaches the base class with that layout id and, in the short overloads, the
 * default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;

public abstract class LearnMainV2ActivityBinding extends ViewDataBinding {
  /**
   * Holds the included layout's whole binding, so its inner views are read through includedTabs
   * rather than through this class.
   */
  @NonNull
  public final BaseHeaderWhiteBinding includedTabs;

  /**
   * The tab strip and contentPager are stored independently and nothing here connects them, so any
   * tab-to-page link is made by the code using this binding.
   */
  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager contentPager;

  protected LearnMainV2ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderWhiteBinding includedTabs, MySlidingTabLayout slidingTabLayout, ViewPager contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTabs = includedTabs;
    this.slidingTabLayout = slidingTabLayout;
    this.contentPager = contentPager;
  }

  public static LearnMainV2ActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnMainV2ActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns a ViewDataBinding for the given layout id and view, and the cast narrows it to
    // this class.
    return (LearnMainV2ActivityBinding)bind(component, view, R.layout.learn_main_v2_activity);
  }

  @NonNull
  public static LearnMainV2ActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearnMainV2ActivityBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent, so the caller must not add it again.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnMainV2ActivityBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LearnMainV2ActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.learn_main_v2_activity, parent,
                attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LearnMainV2ActivityBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LearnMainV2ActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.learn_main_v2_activity, null, false, component);
  }
}
