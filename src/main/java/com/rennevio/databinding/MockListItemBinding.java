/*
 * Binds one mock_list_item row: a title text view, a divider and one bindable MockEntity variable.
 * The variable is written only through the abstract setMockEntity and read back through
 * getMockEntity. Instances come from the inflate overloads or from bind, all keyed by
 * R.layout.mock_list_item. The concrete binding the library returns supplies setMockEntity.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.ui.mock.entity.MockEntity;

public abstract class MockListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Holds the last entity given to setMockEntity. It stays null until a value is set, and null is
   * an accepted value.
   */
  @Bindable
  protected MockEntity mMockEntity;

  @NonNull
  public final View divider;

  protected MockListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.divider = divider;
  }

  /**
   * Abstract because the concrete binding decides how a new entity updates the views. Callers only
   * hand over the value, which may be null.
   */
  public abstract void setMockEntity(@Nullable MockEntity mockEntity);

  @Nullable
  public MockEntity getMockEntity() {
    // Returns the stored field as is; it is null before any set or after setting null.
    return mMockEntity;
  }

  @NonNull
  public static MockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.mock_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflateInternal(inflater, R.layout.mock_list_item, null, false, component);
  }

  public static MockListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a mock_list_item tree, since the layout id chooses the
    // binding whose type the cast expects.
    return (MockListItemBinding)bind(component, view, R.layout.mock_list_item);
  }
}
