/*
 * Wraps the follow_web_fragment layout, whose one exposed view is a NestedWebView. The static
 * inflate and bind overloads resolve through ViewDataBinding with R.layout.follow_web_fragment,
 * and use the default component unless one is given. The protected constructor stores the web view
 * that a subclass has found.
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
import com.rennevio.weight.NestedWebView;

public abstract class FollowWebFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NestedWebView webView;

  protected FollowWebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FollowWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means nothing is attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowWebFragmentBinding>inflateInternal(inflater, R.layout.follow_web_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FollowWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowWebFragmentBinding>inflateInternal(inflater, R.layout.follow_web_fragment, null, false, component);
  }

  public static FollowWebFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowWebFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for follow_web_fragment to this type.
    return (FollowWebFragmentBinding)bind(component, view, R.layout.follow_web_fragment);
  }
}
