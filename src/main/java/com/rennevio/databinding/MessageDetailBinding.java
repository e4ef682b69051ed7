/*
 * Binds the message_detail_activity layout into a BaseHeaderBinding header and two text views.
 * Subclasses pass these in through the constructor, and the static factories either inflate that
 * layout or wrap an existing root of it.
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

public abstract class MessageDetailBinding extends ViewDataBinding {
  /**
   * A binding, not a View; the header's views are reached through BaseHeaderBinding's fields.
   */
  @NonNull
  public final BaseHeaderBinding headerBinding;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  protected MessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderBinding headerBinding, TextView textView1, TextView textView2) {
    // Hands the component, root and count of observed local fields to ViewDataBinding before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return inflateInternal(inflater, R.layout.message_detail_activity, null, false, component);
  }

  @NonNull
  public static MessageDetailBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and keeps the parent for layout params; attachToParent decides
    // whether the root is added to it.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageDetailBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.message_detail_activity, parent, attachToParent, component);
  }

  public static MessageDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageDetailBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to MessageDetailBinding, so the view must be the root of
    // message_detail_activity.
    return (MessageDetailBinding)bind(component, view, R.layout.message_detail_activity);
  }
}
