/*
 * Gives typed access to the word_main_activity layout: an included header with its own binding, a
 * MySlidingTabLayout and a ViewPager. The inflate overloads create the layout, and the bind
 * overloads attach to a view already inflated from it. Every route ends in a ViewDataBinding call
 * keyed by R.layout.word_main_activity, and the fields are fixed in the constructor.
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

public abstract class WordMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderBinding headerInclude;

  /**
   * Nothing here connects slidingTabs to viewPager; the constructor only stores both.
   */
  @NonNull
  public final MySlidingTabLayout slidingTabs;

  @NonNull
  public final ViewPager viewPager;

  protected WordMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderBinding headerInclude, MySlidingTabLayout slidingTabs, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static WordMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; root provides layout params, and attachToRoot decides whether the
   * tree is also added to root.
   */
  @NonNull
  public static WordMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.word_main_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WordMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.word_main_activity, null, false, component);
  }

  public static WordMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a word_main_activity tree; the result of ViewDataBinding.bind is
   * cast to this type.
   */
  @Deprecated
  public static WordMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (WordMainActivityBinding)ViewDataBinding.bind(component, view, R.layout.word_main_activity);
  }
}
