/*
 * Exposes the views of mp3_main_activity, including an included BaseHeaderWhiteBinding, as public
 * final fields, with static factories to inflate or bind that layout. The protected constructor
 * hands the component, root and local field count to ViewDataBinding, then stores each reference.
 * Every factory that takes no component fills in DataBindingUtil's default and delegates to the
 * overload with a component. That overload calls inflateInternal or bind with
 * R.layout.mp3_main_activity.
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

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class Mp3MainActivityBinding extends ViewDataBinding {
  /**
   * Binding of the included header, not a plain view; its views come from that child binding.
   */
  @NonNull
  public final BaseHeaderWhiteBinding header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecycleViewScroll scrollRecyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments are stored unchanged; a subclass has to supply each one from its own slot array.
   */
  protected Mp3MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderWhiteBinding header, ImageView imageView, RelativeLayout rootLayout,
      RecycleViewScroll scrollRecyclerView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imageView = imageView;
    this.scrollRecyclerView = scrollRecyclerView;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static Mp3MainActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the root comes back detached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Mp3MainActivityBinding inflateViewWithParent( @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Mp3MainActivityBinding inflateViewWithParent( @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // When attachToParent is true the inflated root becomes a child of parent; otherwise parent
    // only shapes the layout parameters.
    return ViewDataBinding.<Mp3MainActivityBinding>inflateInternal(inflater, R.layout.mp3_main_activity, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static Mp3MainActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<Mp3MainActivityBinding>inflateInternal(inflater, R.layout.mp3_main_activity, null, false, bindingComponent);
  }

  public static Mp3MainActivityBinding bindView( @NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Mp3MainActivityBinding bindView( @NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from mp3_main_activity, since bind is told that
    // layout id.
    return (Mp3MainActivityBinding)bind(bindingComponent, view, R.layout.mp3_main_activity);
  }
}
