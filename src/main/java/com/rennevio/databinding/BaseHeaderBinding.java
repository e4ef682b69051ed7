/*
 * Holds typed references to the views of the base_header layout and builds that binding through
 * static factories, either by inflating the layout or by attaching to a view already inflated from
 * it. Subclasses hand every view to the protected constructor, which also fills four alias fields
 * from the root. All factory overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.base_header, and the shorter ones only add the default component from DataBindingUtil.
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

import com.rennevio.R;

public abstract class BaseHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final View divider;

  protected BaseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageCenter, ImageView imageRight, LinearLayout layoutLeft,
      LinearLayout layoutRight, RelativeLayout layoutTitle, RelativeLayout layoutAction,
      TextView textTitle, TextView textSubtitle, TextView textLeft, TextView textRight, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageCenter = imageCenter;
    this.imageRight = imageRight;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutTitle = layoutTitle;
    this.layoutAction = layoutAction;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.divider = divider;
    // These two views are looked up by id instead of being passed in. findViewById returns null
    // when neither the root nor any descendant carries that id, so backButton and tvTitle may be
    // null, unlike the @NonNull fields.
    this.backButton = _root.findViewById(R.id.rl_left);
    this.tvTitle = _root.findViewById(R.id.tv_title);
    // Both aliases are the root itself, so a margin or visibility set through titleBar or llHeader
    // applies to the whole header.
    this.titleBar = _root;
    this.llHeader = _root;
  }

  /** The names the analysis screens use for this header's views (the bar itself is the root). */
  public final View backButton;
  public final TextView tvTitle;
  public final View titleBar;
  /** The name MockScoreActivity gives the whole header (its status bar margin goes on it). */
  public final View llHeader;

  @NonNull
  public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated header, and the header is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.base_header, root, attachToRoot, component);
  }

  @NonNull
  public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.base_header, null, false, component);
  }

  public static BaseHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a plain ViewDataBinding, so this cast throws ClassCastException if the binding
    // built for base_header is not of this type.
    return (BaseHeaderBinding)bind(component, view, R.layout.base_header);
  }
}
