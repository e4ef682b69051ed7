/*
 * Abstract data binding for the messge_list_activity layout, holding typed references to an
 * included header binding, two RecyclerViews and a SmartRefreshLayout. The static inflate and bind
 * methods are the entry points. The overloads without a component fetch DataBindingUtil's default
 * component and call the deprecated overloads, which pass the layout id to ViewDataBinding to
 * create or attach the concrete binding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MessageListActivityBinding extends ViewDataBinding {
  /**
   * Exposed as a binding, not a View, because it comes from an included layout; the header's own
   * views live on that object.
   */
  @NonNull
  public final BaseHeaderBinding messageHeader;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The two RecyclerViews share a type, so swapping recyclerFirst and recyclerSecond here compiles
   * but wires each field to the other list.
   */
  protected MessageListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderBinding messageHeader, RecyclerView recyclerFirst, RecyclerView recyclerSecond,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageHeader = messageHeader;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static MessageListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This layout id is the only link to the XML resource; every inflate and bind path in this
    // class resolves to it.
    return ViewDataBinding.<MessageListActivityBinding>inflateInternal(inflater, R.layout.messge_list_activity, null, false, component);
  }

  @NonNull
  public static MessageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageListActivityBinding>inflateInternal(inflater, R.layout.messge_list_activity, root, attachToRoot, component);
  }

  public static MessageListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return (MessageListActivityBinding)bind(component, view, R.layout.messge_list_activity);
  }
}
