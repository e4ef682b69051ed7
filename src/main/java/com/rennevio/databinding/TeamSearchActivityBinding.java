/*
 * Abstract binding for the team_search_activity layout. It holds the search box, the back and
 * clear images, the empty-state layout and text, an ObservableScrollView, a RecycleViewScroll
 * list, a SmartRefreshLayout, and the nested BaseHeaderWhiteBinding of the included header. All
 * static factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.team_search_activity. The overloads without a component pass DataBindingUtil's default
 * one.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TeamSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEdit;

  /**
   * This is the binding of an included layout, not a view; the header's own views are reached
   * through it.
   */
  @NonNull
  public final BaseHeaderWhiteBinding header;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final RecycleViewScroll recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Stores the nine view arguments as given in final fields; the component and local field count
   * go unchanged to ViewDataBinding.
   */
  protected TeamSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit, BaseHeaderWhiteBinding header, ImageView backImage,
      ImageView clearImage, LinearLayout emptyLayout, ObservableScrollView scrollView,
      RecycleViewScroll recyclerView, SmartRefreshLayout refreshLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.header = header;
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.emptyLayout = emptyLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, so the caller must add the returned
   * root view itself.
   */
  @NonNull
  public static TeamSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the new view is added to root; with false, root
   * only guides layout parameters.
   */
  @NonNull
  public static TeamSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.team_search_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeamSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.team_search_activity, null, false, component);
  }

  /**
   * Wraps an already inflated view tree of this layout with the default component instead of
   * inflating a new one.
   */
  public static TeamSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TeamSearchActivityBinding)bind(component, view, R.layout.team_search_activity);
  }
}
