/*
 * Binds the mock_detail_list_activity layout, holding a card view, the binding of an included
 * white header, a container, a MySlidingTabLayout and a ViewPager as final fields. The protected
 * constructor stores the views a concrete subclass located, and the static factories pass
 * R.layout.mock_detail_list_activity to the data binding library, which creates that subclass.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;

public abstract class MockDetailListActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * This is a child binding for the included header, so its views are fields of that binding, not
   * of this one.
   */
  @NonNull
  public final BaseHeaderWhiteBinding toolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * All five arguments differ in type, so swapping any two would not compile.
   */
  protected MockDetailListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, BaseHeaderWhiteBinding toolbar,
      LinearLayout container, MySlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.toolbar = toolbar;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MockDetailListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached: the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockDetailListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MockDetailListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mock_detail_list_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MockDetailListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and false to the four-argument overload.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mock_detail_list_activity, null, false, component);
  }

  public static MockDetailListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockDetailListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs the root view of an inflated mock_detail_list_activity.
    return (MockDetailListActivityBinding)ViewDataBinding.bind(component, view, R.layout.mock_detail_list_activity);
  }
}
