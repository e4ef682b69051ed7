/*
 * Binds the mock_category_item layout's two images and a name text, and carries one MockCategory
 * variable. The view fields are fixed at construction. The variable is set through an abstract
 * setter that a concrete subclass implements, and read back through the getter. Instances come
 * from the inflate or bind factories, and the short forms pass DataBindingUtil's default component
 * to deprecated overloads.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.ui.mock.entity.MockCategory;

public abstract class MockCategoryItemBinding extends ViewDataBinding {
  @Bindable
  protected MockCategory mMockCategory;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Stores each view after the base class receives the root view and local field count. The
   * category variable is not touched here, so it starts out null.
   */
  protected MockCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView thumbnail, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.nameText = nameText;
  }

  /**
   * Abstract, so the concrete binding decides how a new category is stored. Null is an accepted
   * argument.
   */
  public abstract void setMockCategory(@Nullable MockCategory mockCategory);

  /**
   * Returns whatever was last stored in mMockCategory, which is null before any call to the
   * setter.
   */
  @Nullable
  public MockCategory getMockCategory() {
    return mMockCategory;
  }

  /**
   * Inflates with no parent, leaving the root's layout_ attributes unapplied.
   */
  @NonNull
  public static MockCategoryItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MockCategoryItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MockCategoryItemBinding>inflateInternal(inflater, com.rennevio.R.layout.mock_category_item, null, false, component);
  }

  /**
   * For a list row, pass the list with attachToParent false so the list adds the view itself.
   */
  @NonNull
  public static MockCategoryItemBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MockCategoryItemBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<MockCategoryItemBinding>inflateInternal(inflater, com.rennevio.R.layout.mock_category_item, parent, attachToParent, component);
  }

  /**
   * Wraps a view already inflated from mock_category_item.
   */
  public static MockCategoryItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockCategoryItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from mock_category_item.
    return (MockCategoryItemBinding)bind(component, view, com.rennevio.R.layout.mock_category_item);
  }
}
