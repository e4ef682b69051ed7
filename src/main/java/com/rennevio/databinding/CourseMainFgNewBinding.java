/*
 * Exposes the tab strip and ViewPager of the course_main_fg_new layout and provides static
 * factories for creating the binding. Each convenience overload reads DataBindingUtil's default
 * component. It then delegates to a deprecated overload that names the layout id and casts the
 * library's result to this class.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;

@SuppressWarnings("ALL")
public abstract class CourseMainFgNewBinding extends ViewDataBinding {

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Both views arrive already resolved. The constructor only forwards the component, root and
   * field count to ViewDataBinding and stores the two references.
   */
  protected CourseMainFgNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MySlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static CourseMainFgNewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static CourseMainFgNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to produce. A result of another class makes
    // this cast throw ClassCastException.
    return (CourseMainFgNewBinding)bind(component, view, R.layout.course_main_fg_new);
  }

  @NonNull
  public static CourseMainFgNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseMainFgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static CourseMainFgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CourseMainFgNewBinding)inflateInternal(inflater, R.layout.course_main_fg_new, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static CourseMainFgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout root gets no layout params from a container and is
    // left for the caller to attach.
    return (CourseMainFgNewBinding)inflateInternal(inflater, R.layout.course_main_fg_new, null, false, component);
  }
}
