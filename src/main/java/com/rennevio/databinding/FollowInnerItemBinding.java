/*
 * Binds the follow_inner_item layout to typed fields for its images, nested layouts, item list,
 * texts and divider view, and provides static inflate and bind helpers. Each helper resolves a
 * component, using the default one when none is given. It then delegates to the data binding
 * library, which returns an instance of a concrete subclass that is cast to this type.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

public abstract class FollowInnerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageFollow;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final View dividerLine;

  /**
   * The fields are final and assigned only here, so the binding always points at the views of the
   * one tree it was built from. The local field count goes straight to the base class, which uses
   * it to size its tracking of observable fields.
   */
  protected FollowInnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAvatar, ImageView imageFollow, ImageView imageVip, LinearLayout layoutContent,
      RelativeLayout layoutHeader, RecyclerView listItems, TextView textName, TextView textDesc,
      TextView textCount, View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.imageFollow = imageFollow;
    this.imageVip = imageVip;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.listItems = listItems;
    this.textName = textName;
    this.textDesc = textDesc;
    this.textCount = textCount;
    this.dividerLine = dividerLine;
  }

  @NonNull
  public static FollowInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For rows created inside a parent such as a RecyclerView, pass that parent with attachToRoot
    // false. The root then gets the parent's layout params without the inflater adding it to the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((FollowInnerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.follow_inner_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  @Deprecated
  public static FollowInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ((FollowInnerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.follow_inner_item, null, false, bindingComponent));
  }

  public static FollowInnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowInnerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id R.layout.follow_inner_item tells the library which binding class to create.
    // The view should therefore be the root of an inflation of that layout, not a child inside it.
    return (FollowInnerItemBinding)bind(bindingComponent, view, R.layout.follow_inner_item);
  }
}
