/*
 * Provides typed access to the my_course_list_v2 layout through the androidx ViewDataBinding base.
 * The layout holds a BaseHeaderWhiteBinding, a MySlidingTabLayout and a ViewPager. inflate builds
 * the binding from the layout resource, and bind wraps an existing root view from it. The
 * component-free overloads pass DataBindingUtil's default component to the ones that call
 * ViewDataBinding.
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

/**
 * The class is abstract, so instances come from a subclass through inflate or bind.
 */
public abstract class MyCourseListV2Binding extends ViewDataBinding {
  /**
   * This field holds a BaseHeaderWhiteBinding object, not a View.
   */
  @NonNull
  public final BaseHeaderWhiteBinding includedBar;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The base constructor stores the component and root and sizes its observed-field table. The
   * three fields are then fixed for the binding's lifetime.
   */
  protected MyCourseListV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderWhiteBinding includedBar, MySlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBar = includedBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MyCourseListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component; the chain ends with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCourseListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCourseListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_course_list_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyCourseListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_course_list_v2, null, false, component);
  }

  public static MyCourseListV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCourseListV2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a my_course_list_v2 tree inflated with data binding, since the
    // lookup uses that layout id.
    return (MyCourseListV2Binding)bind(component, view, R.layout.my_course_list_v2);
  }
}
