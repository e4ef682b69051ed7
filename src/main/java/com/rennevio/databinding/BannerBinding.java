/*
 * Gives typed access to the container LinearLayout and the messageText TextView of the layout
 * R.layout.mailbox_un_layout. Every inflate and bind overload names that same layout constant.
 * Changing it in one overload but not the others would put bindings of different layouts under one
 * type.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView messageText;

  /**
   * The superclass takes the component, root and local field count first. Then container and
   * messageText are stored in final fields, in that order.
   */
  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.messageText = messageText;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and, through the two-argument form, no parent and
    // no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If root is non-null and attachToRoot is true, the inflated layout is added to root, with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate forms pass R.layout.mailbox_un_layout to inflateInternal. This form
    // also forwards the caller's parent and attach flag.
    return ViewDataBinding.<BannerBinding>inflateInternal(inflater, R.layout.mailbox_un_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerBinding>inflateInternal(inflater, R.layout.mailbox_un_layout, null, false, component);
  }

  public static BannerBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the same layout constant to this type.
    return (BannerBinding)bind(component, view, R.layout.mailbox_un_layout);
  }
}
