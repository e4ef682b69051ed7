/*
 * Binds the my_course_home_activity layout: a BaseHeaderWhiteBinding header, an icon, a
 * MySlidingTabLayout, two texts and a ViewPager. A subclass passes them in through the
 * constructor, and the static factories inflate that layout or wrap a root already inflated from
 * it, all with the same layout id.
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
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;

public abstract class MyCourseHomeBinding extends ViewDataBinding {
  /**
   * A binding, not a View, so the header's views are reached through BaseHeaderWhiteBinding's
   * fields.
   */
  @NonNull
  public final BaseHeaderWhiteBinding baseHeader;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as the app's MySlidingTabLayout, so its own members are available without a cast.
   */
  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Stored here only; this class sets no adapter and makes no link between the pager and
   * tabLayout.
   */
  @NonNull
  public final ViewPager viewPager;

  protected MyCourseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderWhiteBinding baseHeader, ImageView ivIcon, MySlidingTabLayout tabLayout,
      TextView textView1, TextView textView2, ViewPager viewPager) {
    // Hands the component, root and number of observed local fields to ViewDataBinding before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHeader = baseHeader;
    this.ivIcon = ivIcon;
    this.tabLayout = tabLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MyCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCourseHomeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root has no parent layout params until the
    // caller adds it.
    return inflateInternal(inflater, R.layout.my_course_home_activity, null, false, component);
  }

  @NonNull
  public static MyCourseHomeBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default component; with attachToParent false the parent only supplies layout params.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCourseHomeBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.my_course_home_activity, parent, attachToParent, component);
  }

  public static MyCourseHomeBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCourseHomeBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to MyCourseHomeBinding, so the view must be the root of
    // my_course_home_activity.
    return (MyCourseHomeBinding)bind(component, view, R.layout.my_course_home_activity);
  }
}
