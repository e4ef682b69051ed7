/*
 * Holds final references to the avatar, badge, icon, name and time views of the
 * home_work_comment_item layout, plus its two ConstraintLayout containers. A caller gets one
 * binding per view tree, either by inflating the layout or by binding a tree inflated elsewhere.
 * The short factories add DataBindingUtil's default component and delegate to deprecated forms,
 * which make the ViewDataBinding call for this layout id.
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

/**
 * Abstract; the static factories are the only way to obtain an instance.
 */
public abstract class HomeWorkCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * The two layout containers come first in the parameter list, ahead of the field order. Every
   * argument is stored under the field of the same name after the base class receives the root
   * view and local field count.
   */
  protected HomeWorkCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ConstraintLayout footerLayout, ImageView avatar,
      ImageView badge, ImageView icon, TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.footerLayout = footerLayout;
    this.avatar = avatar;
    this.badge = badge;
    this.icon = icon;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  /**
   * Inflation with no parent leaves the root's layout_ attributes unapplied.
   */
  @NonNull
  public static HomeWorkCommentItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeWorkCommentItemBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeWorkCommentItemBinding>inflateInternal(inflater, com.rennevio.R.layout.home_work_comment_item, null, false, component);
  }

  /**
   * As a list item, pass the list as parent with attachToParent false, so layout attributes
   * resolve while the list still adds the row itself.
   */
  @NonNull
  public static HomeWorkCommentItemBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeWorkCommentItemBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<HomeWorkCommentItemBinding>inflateInternal(inflater, com.rennevio.R.layout.home_work_comment_item, parent, attachToParent, component);
  }

  /**
   * Wraps an already inflated home_work_comment_item view instead of creating one.
   */
  public static HomeWorkCommentItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWorkCommentItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from home_work_comment_item.
    return (HomeWorkCommentItemBinding)bind(component, view, com.rennevio.R.layout.home_work_comment_item);
  }
}
