/*
 * Declares the view handles for the sass_invite_item layout and the static entry points that bind
 * or inflate it; a concrete subclass fills the handles through the protected constructor. Every
 * entry point ends in ViewDataBinding.bind or inflateInternal with this layout's resource and
 * casts the result to this type. The overloads that take no component supply DataBindingUtil's
 * default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class SassInviteItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Parameter order differs from field declaration order; five TextView parameters cannot be told
   * apart by type, so a caller passing them out of order compiles but wires the wrong views.
   */
  protected SassInviteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvSubtitle, CardView cardView, TextView tvTime, TextView tvStatus,
      TextView tvAction, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.cardView = cardView;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
    this.tvAction = tvAction;
    this.webView = webView;
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static SassInviteItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SassInviteItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from sass_invite_item.
    return (SassInviteItemBinding)bind(component, view, R.layout.sass_invite_item);
  }

  @NonNull
  public static SassInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflateComponent, so the view is inflated with no parent and not attached.
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SassInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SassInviteItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; a null root leaves it detached.
    return (SassInviteItemBinding)inflateInternal(inflater, R.layout.sass_invite_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SassInviteItemBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SassInviteItemBinding)inflateInternal(inflater, R.layout.sass_invite_item, null, false, component);
  }
}
