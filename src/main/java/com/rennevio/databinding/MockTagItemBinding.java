/*
 * Declares the single text view of the mock_tag_item layout and the static factories that return
 * its binding. bind wraps a view that is already inflated, and inflate builds a new tree. Both go
 * through ViewDataBinding, and the overloads without a component argument pass DataBindingUtil's
 * default component.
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

public abstract class MockTagItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagText;

  /**
   * _localFieldCount is forwarded unchanged, and the view is stored as given.
   */
  protected MockTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  public static MockTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.mock_tag_item.
    return (MockTagItemBinding)ViewDataBinding.bind(component, view, R.layout.mock_tag_item);
  }

  @NonNull
  public static MockTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root also supplies layout parameters; when root is null nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MockTagItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mock_tag_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MockTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attaching, so the view gets no layout parameters from a parent.
    return (MockTagItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mock_tag_item, null, false, component);
  }
}
