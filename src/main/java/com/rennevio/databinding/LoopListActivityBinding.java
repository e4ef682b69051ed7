/*
 * Holds typed references to the views of R.layout.loop_list_activity: a RecyclerView, a
 * SmartRefreshLayout, a TextView named emptyText, three ImageViews, a RelativeLayout and a nested
 * header binding. The inflate overloads go through ViewDataBinding.inflateInternal and the bind
 * overloads through ViewDataBinding.bind, each with that layout constant. The constructor stores
 * the eight references once in final fields.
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

/**
 * Binds R.layout.loop_list_activity. Besides plain views, it holds titleBar as a BaseHeaderWhiteBinding
 * object, so the bar's content is reached through that object's members.
 */
public abstract class LoopListActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderWhiteBinding titleBar;

  /**
   * imageMore, imageView2 and imageView3 share the ImageView type, so only their parameter order
   * ties each one to its field.
   */
  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * A plain androidx RecyclerView. Its adapter and layout manager are not set anywhere in this
   * class, so whoever holds the binding must set them.
   */
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * The SmartRefreshLayout from the com.scwang.smart.refresh library. Refresh and load listeners
   * are likewise registered outside this class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * The superclass call comes first, and then titleBar and the seven views are assigned in
   * parameter order. All fields are final and set only here.
   */
  protected LoopListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderWhiteBinding titleBar, ImageView imageMore, ImageView imageView2, ImageView imageView3,
      RelativeLayout relativeLayout, RecyclerView recyclerList,
      SmartRefreshLayout refreshLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.imageMore = imageMore;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.relativeLayout = relativeLayout;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @NonNull
  public static LoopListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, no parent, so the caller
    // attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoopListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoopListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.loop_list_activity; every overload in this class names this same constant.
    return ViewDataBinding.<LoopListActivityBinding>inflateInternal(inflater, R.layout.loop_list_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoopListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached.
    return ViewDataBinding.<LoopListActivityBinding>inflateInternal(inflater, R.layout.loop_list_activity, null, false, component);
  }

  public static LoopListActivityBinding bind(@NonNull View view) {
    // For an already inflated view, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view for R.layout.loop_list_activity and casts the result to this type.
    return (LoopListActivityBinding)bind(component, view, R.layout.loop_list_activity);
  }
}
