/*
 * Gives typed access to the views of the home_mark_item layout: one RecycleViewScroll list, three
 * TextViews and two plain Views. The static inflate methods build the view tree and the binding
 * together, while bind attaches a binding to a tree that already exists. Both paths resolve to
 * R.layout.home_mark_item and cast the library's result to this type.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class HomeMarkItemBinding extends ViewDataBinding {
  @NonNull
  public final RecycleViewScroll markList;

  @NonNull
  public final TextView markTextOne;

  @NonNull
  public final TextView markTextTwo;

  @NonNull
  public final TextView markTextThree;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View markDividerOne;

  @NonNull
  public final View markDividerTwo;

  /**
   * Subclasses supply the views in the order listed here. The same-typed TextViews and Views are
   * matched only by position, so reordering them compiles but mixes up the fields.
   */
  protected HomeMarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecycleViewScroll markList, TextView markTextOne, TextView markTextTwo,
      TextView markTextThree, View markDividerOne, View markDividerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markList = markList;
    this.markTextOne = markTextOne;
    this.markTextTwo = markTextTwo;
    this.markTextThree = markTextThree;
    this.markDividerOne = markDividerOne;
    this.markDividerTwo = markDividerTwo;
  }

  public static HomeMarkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMarkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from home_mark_item, since the returned binding is cast to
    // this class.
    return (HomeMarkItemBinding)bind(component, view, R.layout.home_mark_item);
  }

  @NonNull
  public static HomeMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeMarkItemBinding)inflateInternal(inflater, R.layout.home_mark_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root returned by getRoot() has no parent until the caller adds it somewhere.
    return (HomeMarkItemBinding)inflateInternal(inflater, R.layout.home_mark_item, null, false, component);
  }
}
