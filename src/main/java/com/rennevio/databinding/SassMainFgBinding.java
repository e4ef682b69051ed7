/*
 * Exposes the views of sass_main_fg, under a ConstraintLayout root, as public final fields:
 * images, text views, a RecyclerView, a SmartRefreshLayout and a MyScrollerView. Static factories
 * inflate or bind that layout and cast the result to this type. Each overload without a component
 * fills in DataBindingUtil's default and forwards to the matching overload that takes one, and
 * that overload calls inflateInternal or bind with R.layout.sass_main_fg. The protected
 * constructor passes the component, root and local field count to ViewDataBinding and then stores
 * each view.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.weight.scrollerview.MyScrollerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SassMainFgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MyScrollerView scrollerView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameter order differs from field declaration order, so a subclass must match the parameter
   * list, not the field list, when passing views.
   */
  protected SassMainFgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView backImage, ImageView shareImage, ImageView moreImage,
      MyScrollerView scrollerView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView titleView, TextView nameView, TextView timeView, TextView countView,
      TextView descView, TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage=backImage;
    this.nameView=nameView;
    // Only rootLayout, moreImage, shareImage and timeView use spaced assignments; every parameter
    // is stored unchanged.
    this.rootLayout = rootLayout;
    this.descView=descView;
    this.countView=countView;
    this.moreImage = moreImage;
    this.shareImage = shareImage;
    this.tipView=tipView;
    this.recyclerView=recyclerView;
    this.refreshLayout=refreshLayout;
    this.scrollerView=scrollerView;
    this.timeView = timeView;
    this.titleView=titleView;
  }

  @NonNull
  public static SassMainFgBinding inflateView(@NonNull LayoutInflater inflater) {
    // Default component and no parent: the root is returned detached and carries no parent layout
    // parameters.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SassMainFgBinding inflateViewWithParent( @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the component-taking version with DataBindingUtil's default component.
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SassMainFgBinding inflateViewWithParent( @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // attachToParent true adds the root to parent; false inflates with parent's layout parameters
    // but leaves it unattached.
    return ViewDataBinding.<SassMainFgBinding>inflateInternal(inflater, R.layout.sass_main_fg, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SassMainFgBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SassMainFgBinding>inflateInternal(inflater, R.layout.sass_main_fg, null, false, bindingComponent);
  }

  public static SassMainFgBinding bindView( @NonNull View view) {
    // Looks up or creates the binding for a view inflated elsewhere, using the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SassMainFgBinding bindView( @NonNull View view,
      @Nullable Object bindingComponent) {
    // bind is given this layout id, so the cast expects the view to come from sass_main_fg.
    return (SassMainFgBinding)bind(bindingComponent, view, R.layout.sass_main_fg);
  }
}
