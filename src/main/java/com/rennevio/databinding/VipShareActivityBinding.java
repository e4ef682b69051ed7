/*
 * Generated data-binding base class that exposes each view of the vip_share_activity layout as a
 * final field. It also offers static factories that build an instance either by inflating that
 * layout or by attaching to a view that was already inflated. Each factory without a component
 * argument passes the default binding component on to a deprecated sibling. That sibling does the
 * actual work through ViewDataBinding and casts the result to this type.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

/**
 * Abstract, so a concrete binding for the layout supplies the view lookups and the binding logic,
 * while callers only hold this type.
 */
public abstract class VipShareActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button shareButton;

  /**
   * Binding of an included header layout rather than a plain view, so the header's own child views
   * are reached through this object.
   */
  @NonNull
  public final BaseHeaderV2Binding toolbarBinding;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final ImageView qqIcon;

  @NonNull
  public final LinearLayout weiboLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout copyLayout;

  /**
   * Both this list and styleRecycler use the project's RecycleViewScroll widget, not a plain
   * RecyclerView type.
   */
  @NonNull
  public final RecycleViewScroll posterRecycler;

  @NonNull
  public final RecycleViewScroll styleRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView wechatLabel;

  @NonNull
  public final TextView qqLabel;

  @NonNull
  public final TextView weiboLabel;

  @NonNull
  public final TextView moreLabel;

  @NonNull
  public final TextView copyLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final TextView posterLabel;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final TextView tipLabel;

  @NonNull
  public final TextView footerLabel;

  /**
   * Receives every view already located by the subclass. _root is the layout's root view, and
   * _localFieldCount tells ViewDataBinding how many observable local fields the binding tracks.
   */
  protected VipShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button shareButton, BaseHeaderV2Binding toolbarBinding, LinearLayout wechatLayout,
      ImageView wechatIcon, LinearLayout qqLayout, ImageView qqIcon, LinearLayout weiboLayout,
      LinearLayout moreLayout, LinearLayout copyLayout, RecycleViewScroll posterRecycler,
      RecycleViewScroll styleRecycler, TextView titleText, ImageView closeIcon,
      TextView descriptionText, ImageView qrImage, TextView linkText, TextView wechatLabel,
      TextView qqLabel, TextView weiboLabel, TextView moreLabel, TextView copyLabel,
      TextView saveLabel, TextView posterLabel, TextView cancelLabel, TextView tipLabel,
      TextView footerLabel) {
    // Java requires the super call to come before the field assignments; the base class keeps the
    // root view and the binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.toolbarBinding = toolbarBinding;
    this.wechatLayout = wechatLayout;
    this.wechatIcon = wechatIcon;
    this.qqLayout = qqLayout;
    this.qqIcon = qqIcon;
    this.weiboLayout = weiboLayout;
    this.moreLayout = moreLayout;
    this.copyLayout = copyLayout;
    this.posterRecycler = posterRecycler;
    this.styleRecycler = styleRecycler;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.descriptionText = descriptionText;
    this.qrImage = qrImage;
    this.linkText = linkText;
    this.wechatLabel = wechatLabel;
    this.qqLabel = qqLabel;
    this.weiboLabel = weiboLabel;
    this.moreLabel = moreLabel;
    this.copyLabel = copyLabel;
    this.saveLabel = saveLabel;
    this.posterLabel = posterLabel;
    this.cancelLabel = cancelLabel;
    this.tipLabel = tipLabel;
    this.footerLabel = footerLabel;
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container; it
   * delegates with the default component.
   */
  @NonNull
  public static VipShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass attachToRoot as true only with a non-null root; the inflated layout is then added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static VipShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id passed here is this binding's own layout.
    return (VipShareActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_share_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot set to false.
    return (VipShareActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_share_activity, null, false, component);
  }

  /**
   * For a view already inflated from vip_share_activity, for example by setContentView; it binds
   * that view with the default component.
   */
  public static VipShareActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipShareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding checks the view against the layout id and returns the binding tied to it;
    // note the argument order here puts the component first.
    return (VipShareActivityBinding)ViewDataBinding.bind(component, view, R.layout.vip_share_activity);
  }
}
