/*
 * Abstract data binding for the stream_list_activity layout, holding typed references to an
 * included header binding, three ImageViews, a RelativeLayout, a RecyclerView, a
 * SmartRefreshLayout and a TextView. The concrete subclass supplies every view to the protected
 * constructor, which stores them in public final fields. The static inflate overloads build the
 * layout, and bind attaches to an existing view from it. The overloads without a component
 * argument pass DataBindingUtil's default component to their deprecated counterparts.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StreamListActivityBinding extends ViewDataBinding {
  /**
   * A binding rather than a View, so the header's own widgets are reached through it.
   */
  @NonNull
  public final BaseHeaderWhiteBinding baseHeader;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  protected StreamListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderWhiteBinding baseHeader, ImageView imageFirst, ImageView imageSecond,
      ImageView imageThird, RelativeLayout layout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView textView) {
    // The local field count goes to the base class unchanged; it sets how many observable fields
    // the concrete binding may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHeader = baseHeader;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  @NonNull
  public static StreamListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree comes back detached, for the
    // caller to add wherever it is needed.
    return ViewDataBinding.<StreamListActivityBinding>inflateInternal(inflater, R.layout.stream_list_activity, null, false, component);
  }

  @NonNull
  public static StreamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamListActivityBinding>inflateInternal(inflater, R.layout.stream_list_activity, root, attachToRoot, component);
  }

  public static StreamListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding from bind to this type for a view built from
    // stream_list_activity.
    return (StreamListActivityBinding)bind(component, view, R.layout.stream_list_activity);
  }
}
