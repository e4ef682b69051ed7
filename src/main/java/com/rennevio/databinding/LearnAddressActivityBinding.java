/*
 * Binds the learn_address_activity layout, whose members are two nested bindings, content and
 * header, rather than individual views. The protected constructor stores both as given. The static
 * inflate and bind overloads build the binding from R.layout.learn_address_activity and add
 * DataBindingUtil's default component where the caller passes none.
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

public abstract class LearnAddressActivityBinding extends ViewDataBinding {

  /**
   * content and header are binding objects, so their views are reached through their own fields,
   * not from this class.
   */
  @NonNull
  public final BaseSmartRecyclerBinding content;

  @NonNull
  public final BaseHeaderBinding header;

  protected LearnAddressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseSmartRecyclerBinding content, BaseHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.header = header;
  }

  @NonNull
  public static LearnAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // its layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.learn_address_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LearnAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.learn_address_activity, null, false, component);
  }

  public static LearnAddressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnAddressActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException unless the binding created for learn_address_activity is of this
    // type.
    return (LearnAddressActivityBinding)bind(component, view, R.layout.learn_address_activity);
  }
}
