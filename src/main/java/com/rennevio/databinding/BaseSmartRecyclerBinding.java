/*
 * Typed holder for the views of the base_smart_recycler layout, which include a RecyclerView
 * inside a SmartRefreshLayout and the image, text and container views around it. Static factories
 * either inflate that layout or wrap a view tree that was already inflated. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to an overload that
 * takes one, and that overload hands R.layout.base_smart_recycler to ViewDataBinding to build the
 * concrete subclass.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseSmartRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  /**
   * A concrete subclass calls this once it has located each view. _localFieldCount goes straight
   * to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected BaseSmartRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  @NonNull
  public static BaseSmartRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object-component overload below, so the layout is inflated with a null
    // parent and is not attached. Layout params from a later parent are therefore not applied
    // during inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseSmartRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSmartRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseSmartRecyclerBinding>inflateInternal(inflater, R.layout.base_smart_recycler, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseSmartRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseSmartRecyclerBinding>inflateInternal(inflater, R.layout.base_smart_recycler, null, false, component);
  }

  public static BaseSmartRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSmartRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from base_smart_recycler. A view from another
    // layout produces a binding of a different class, and the cast then fails.
    return (BaseSmartRecyclerBinding)bind(component, view, R.layout.base_smart_recycler);
  }
}
