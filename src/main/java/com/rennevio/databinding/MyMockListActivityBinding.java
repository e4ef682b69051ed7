/*
 * Exposes the my_mock_list_activity layout through one field, baseHeader, which is the binding of
 * an included white header. The inflate overloads build the layout, and bind performs the binding
 * on an existing view. All of them finish in ViewDataBinding calls with
 * R.layout.my_mock_list_activity. The default-component overloads only fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class MyMockListActivityBinding extends ViewDataBinding {
  /**
   * Nested binding of the included header, reached as an object rather than as a View.
   */
  @NonNull
  public final BaseHeaderWhiteBinding baseHeader;

  protected MyMockListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderWhiteBinding baseHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHeader = baseHeader;
  }

  @NonNull
  public static MyMockListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyMockListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyMockListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_mock_list_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyMockListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent with attachToRoot false returns a detached root with no parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_mock_list_activity, null, false, component);
  }

  public static MyMockListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyMockListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyMockListActivityBinding)ViewDataBinding.bind(component, view, R.layout.my_mock_list_activity);
  }
}
