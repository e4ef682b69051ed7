/*
 * Exposes the views of the follow_mine_activity layout: a frame container, four TextViews, a
 * WebView and two nested bindings, toolbar and header. The protected constructor stores each
 * reference as given. The static inflate and bind overloads build the binding from
 * R.layout.follow_mine_activity and use DataBindingUtil's default component when none is passed.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class FollowMineActivityBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * toolbar and header are binding objects for their own layouts, and their views are reached
   * through those bindings' fields.
   */
  @NonNull
  public final FollowTagBinding toolbar;

  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final WebView webView;

  protected FollowMineActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, FollowTagBinding toolbar, BaseHeaderBinding header,
      TextView textName, TextView textFollow, TextView textCount, TextView textTip, WebView webView) {
    // Java demands the superclass call before any field is assigned; it keeps the root view and
    // the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
    this.header = header;
    this.textName = textName;
    this.textFollow = textFollow;
    this.textCount = textCount;
    this.textTip = textTip;
    this.webView = webView;
  }

  @NonNull
  public static FollowMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated layout its parameters, and attachToRoot decides whether the layout
    // is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.follow_mine_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FollowMineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.follow_mine_activity, null, false, component);
  }

  public static FollowMineActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowMineActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException unless the binding made for follow_mine_activity is of
    // this type.
    return (FollowMineActivityBinding)bind(component, view, R.layout.follow_mine_activity);
  }
}
