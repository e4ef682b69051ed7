/*
 * Wraps the framework_example_ac layout, exposing a header field titleBar and a RecyclerView as
 * recyclerView. Instances come from the static inflate and bind methods, each ending in a
 * ViewDataBinding call keyed by R.layout.framework_example_ac. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

public abstract class FrameworkExampleAcBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderV2Binding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  protected FrameworkExampleAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderV2Binding titleBar, RecyclerView recyclerView) {
    // Java demands super first. After it, the two final fields are each assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FrameworkExampleAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameworkExampleAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned detached. Its root layout_
    // attributes are dropped because no parent exists to turn them into layout parameters.
    return ViewDataBinding.<FrameworkExampleAcBinding>inflateInternal(inflater, R.layout.framework_example_ac, null, false, component);
  }

  @NonNull
  public static FrameworkExampleAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameworkExampleAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrameworkExampleAcBinding>inflateInternal(inflater, R.layout.framework_example_ac, root, attachToRoot, component);
  }

  public static FrameworkExampleAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameworkExampleAcBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of framework_example_ac. The library builds the binding for that
    // layout id, and the cast narrows it to this type.
    return (FrameworkExampleAcBinding) ViewDataBinding.bind(component, view, R.layout.framework_example_ac);
  }
}
