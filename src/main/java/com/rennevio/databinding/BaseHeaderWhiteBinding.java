/*
 * Holds the views of the base_header_white layout and offers static factories to inflate or bind
 * that layout. A subclass maps the layout's views and hands them to the constructor, which stores
 * them and then looks up a second set of aliases by id under the root, while four aliases refer to
 * the root itself. The inflate and bind overloads without a component pass the default
 * DataBindingComponent to the deprecated withComponent forms. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.base_header_white and cast the result.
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
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class BaseHeaderWhiteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout leftRelative;

  @NonNull
  public final RelativeLayout rightRelative;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView backText;

  @NonNull
  public final View dividerView;

  /**
   * The view arguments come from the subclass's mapped bindings array in this fixed order;
   * _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  protected BaseHeaderWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, LinearLayout leftLayout, LinearLayout rightLayout,
      RelativeLayout leftRelative, RelativeLayout rightRelative, TextView titleText,
      TextView subtitleText, TextView actionText, TextView backText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftRelative = leftRelative;
    this.rightRelative = rightRelative;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.backText = backText;
    this.dividerView = dividerView;
    // findViewById searches the whole tree under the root, so each alias is the first matching
    // view, or null if the layout has no view with that id.
    this.backButton = _root.findViewById(R.id.rl_left);
    this.editButton = _root.findViewById(R.id.rl_right);
    // Both editButton and shareButton resolve R.id.rl_right, so they hold the same view.
    this.shareButton = _root.findViewById(R.id.rl_right);
    this.ivBack = _root.findViewById(R.id.iv_back);
    this.ivShare = _root.findViewById(R.id.iv_right);
    this.tvTitle = _root.findViewById(R.id.tv_title);
    // These four aliases need no lookup: each is the root passed in.
    this.titleLayout = _root;
    this.titleRoot = _root;
    this.headerBar = _root;
    this.titleBar = _root;
  }

  /** The names the analysis screens use for this header's views (the bar itself is the root). */
  public final View backButton;
  public final View editButton;
  /**
   * Same view as editButton.
   */
  public final View shareButton;
  public final ImageView ivBack;
  public final ImageView ivShare;
  public final TextView tvTitle;
  public final View titleLayout;
  public final View titleRoot;
  public final View headerBar;
  public final View titleBar;

  @NonNull
  public static BaseHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot apply the root's layout parameters from the XML; use the
    // three-argument form when a parent is known.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated header is added to root.
    return inflateWithComponent(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseHeaderWhiteBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BaseHeaderWhiteBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.base_header_white, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseHeaderWhiteBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflate with a null parent and attachToRoot false, but with the caller's component.
    return (BaseHeaderWhiteBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.base_header_white, null, false, component);
  }

  public static BaseHeaderWhiteBinding bind(@NonNull View view) {
    // For a view already inflated from base_header_white; nothing is inflated here, and the result
    // is cast to this type.
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseHeaderWhiteBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (BaseHeaderWhiteBinding)ViewDataBinding.bind(component, view, R.layout.base_header_white);
  }
}
