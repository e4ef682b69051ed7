/*
 * Gives typed access to the views of R.layout.mock_list_activity: a Banner from the youth banner
 * library, an included white header binding, a MySlidingTabLayout, an androidx ViewPager, and
 * pairs of linear layouts, text views and divider views. Static factories inflate or bind that
 * layout through ViewDataBinding and cast the result to this abstract type. When the caller passes
 * no component, they substitute DataBindingUtil's default one.
 */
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
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.youth.banner.Banner;

public abstract class MockListActivityBinding extends ViewDataBinding {

  @NonNull
  public final Banner banner;

  /**
   * A nested binding for an included header, not a View; the header's own views are reached
   * through it.
   */
  @NonNull
  public final BaseHeaderWhiteBinding titleBarBinding;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Kept beside tabLayout with no link made here; any connection between tabs and pages happens in
   * calling code.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Same-typed pairs (topLayout and bottomLayout, titleText and tipText, topDivider and
   * bottomDivider) sit next to each other. Swapping a pair compiles but silently exchanges the
   * fields.
   */
  protected MockListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, BaseHeaderWhiteBinding titleBarBinding, LinearLayout topLayout,
      LinearLayout bottomLayout, MySlidingTabLayout tabLayout, TextView titleText,
      TextView tipText, View topDivider, View bottomDivider, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.titleBarBinding = titleBarBinding;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.tipText = tipText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MockListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends layout parameters and the view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MockListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mock_list_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MockListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MockListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mock_list_activity, null, false, component);
  }

  public static MockListActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from mock_list_activity instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MockListActivityBinding)ViewDataBinding.bind(component, view, R.layout.mock_list_activity);
  }
}
