/*
 * Declares the binding type for the sub_machine_activity layout: three included child bindings (a
 * menu header, a smart recycler and a blue header) plus one ImageView, all stored as final fields
 * by the constructor. The static factories either bind an existing view or inflate the layout.
 * Each of the three variants without a component argument forwards to its component-taking twin,
 * passing DataBindingUtil.getDefaultComponent().
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class SubMachineActivityBinding extends ViewDataBinding {
  @NonNull
  public final MenuLayoutNewBinding headerBinding;

  @NonNull
  public final BaseSmartRecyclerBinding recyclerBinding;

  @NonNull
  public final BaseHeaderBlueBinding emptyBinding;

  @NonNull
  public final ImageView imageView;

  /**
   * Stores the four children exactly as given and passes _localFieldCount to ViewDataBinding
   * unchanged.
   */
  protected SubMachineActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MenuLayoutNewBinding headerBinding, BaseSmartRecyclerBinding recyclerBinding,
      BaseHeaderBlueBinding emptyBinding, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.recyclerBinding = recyclerBinding;
    this.emptyBinding = emptyBinding;
    this.imageView = imageView;
  }

  public static SubMachineActivityBinding bindView(@NonNull View view) {
    // Uses the default component, so any component set through DataBindingUtil.setDefaultComponent
    // applies here.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubMachineActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding bind creates for the view, and the cast narrows the
    // result to this type.
    return (SubMachineActivityBinding)bind(component, view, R.layout.sub_machine_activity);
  }

  @NonNull
  public static SubMachineActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubMachineActivityBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubMachineActivityBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // The parent and the attach flag go to inflateInternal unchanged. inflateViewWithParent
    // reaches this method with DataBindingUtil.getDefaultComponent() as the component.
    return (SubMachineActivityBinding)inflateInternal(inflater, R.layout.sub_machine_activity, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SubMachineActivityBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates the tree unattached, so the caller must add the
    // root view to a container itself.
    return (SubMachineActivityBinding)inflateInternal(inflater, R.layout.sub_machine_activity, null, false, component);
  }
}
