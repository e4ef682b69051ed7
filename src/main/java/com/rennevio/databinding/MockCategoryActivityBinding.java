/*
 * Provides typed access to the views of the mock_category_activity layout through the androidx
 * ViewDataBinding base. The inflate overloads build a binding from the layout resource, and the
 * bind overloads wrap a root view already inflated from it. Overloads without a component fill in
 * DataBindingUtil's default before delegating. The final fields, fixed at construction, hold a
 * card, a BaseHeaderWhiteBinding, two images, a relative container, a RecycleViewScroll and three
 * text views.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

/**
 * The class is abstract, so a subclass provides the located views. Users reach an instance only
 * through inflate or bind.
 */
public abstract class MockCategoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Unlike the other fields, this one is a BaseHeaderWhiteBinding rather than a View, so it holds
   * another binding object alongside the views.
   */
  @NonNull
  public final BaseHeaderWhiteBinding includedBar;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecycleViewScroll recycleView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Parameters are positional and three TextViews and two ImageViews share types, so their order
   * must match the field assignments below. A swap compiles but binds the wrong view.
   */
  protected MockCategoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, BaseHeaderWhiteBinding includedBar, ImageView imageFirst,
      ImageView imageSecond, RelativeLayout relativeLayout, RecycleViewScroll recycleView,
      TextView textFirst, TextView textSecond, TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includedBar = includedBar;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.relativeLayout = relativeLayout;
    this.recycleView = recycleView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @NonNull
  public static MockCategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the result's root is detached, and root layout
    // attributes are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends its layout parameters to the inflated view. attachToRoot decides
    // whether the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mock_category_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MockCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit component is passed through unchanged; this overload applies no default.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mock_category_activity, null, false, component);
  }

  public static MockCategoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockCategoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a mock_category_activity tree inflated with data binding, because
    // the base lookup is keyed on that layout id.
    return (MockCategoryActivityBinding)bind(component, view, R.layout.mock_category_activity);
  }
}
