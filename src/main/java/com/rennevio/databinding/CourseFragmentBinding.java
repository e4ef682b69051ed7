/*
 * Abstract binding that holds the views of a course screen: two nested bindings, four icon images,
 * an empty-state layout with its text, three RecycleViewScroll lists and a SmartRefreshLayout.
 * Creation goes through static inflate and bind overloads. The short overloads supply
 * DataBindingUtil's default component, and the two that take a component call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. Subclasses pass
 * every view through the protected constructor, which stores each one in a final field.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the course_fragment_new layout, not a layout named after this class. The field
 * called tabs holds a BaseHeaderV2Binding and the one called header holds a
 * BannerBinding.
 */
public abstract class CourseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderV2Binding tabs;

  @NonNull
  public final BannerBinding header;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView textEmpty;

  /**
   * These are declared with the RecycleViewScroll type, so code using the fields gets that class's
   * API directly without a cast.
   */
  @NonNull
  public final RecycleViewScroll recyclerView1;

  @NonNull
  public final RecycleViewScroll recyclerView2;

  @NonNull
  public final RecycleViewScroll recyclerView3;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The twelve view arguments go one each into the same-named final fields; the component and
   * local field count pass unchanged to ViewDataBinding.
   */
  protected CourseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderV2Binding tabs, BannerBinding header, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree, ImageView iconFour, LinearLayout layoutEmpty, TextView textEmpty,
      RecycleViewScroll recyclerView1, RecycleViewScroll recyclerView2,
      RecycleViewScroll recyclerView3, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.header = header;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.layoutEmpty = layoutEmpty;
    this.textEmpty = textEmpty;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root; with false it
   * stays detached and root only guides layout parameters.
   */
  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.course_fragment_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view has no parent until
   * the caller adds it.
   */
  @NonNull
  @Deprecated
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.course_fragment_new, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout with the default component instead of inflating.
   */
  public static CourseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseFragmentBinding)bind(component, view, R.layout.course_fragment_new);
  }
}
