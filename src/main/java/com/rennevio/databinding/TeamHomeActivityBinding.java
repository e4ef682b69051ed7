/*
 * Exposes the team_home_activity layout as typed fields: two CardViews, an included
 * base_header_white as a BaseHeaderWhiteBinding, two ImageViews and two RelativeLayouts. Callers
 * get it through the static inflate or bind overloads. All of them end in ViewDataBinding with
 * R.layout.team_home_activity, and use the default component when none is given. The protected
 * constructor just stores what a subclass has looked up.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class TeamHomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CardView cardBottom;

  /**
   * Nested binding for the included header; its views are reached through it, not as fields of
   * this class.
   */
  @NonNull
  public final BaseHeaderWhiteBinding includedHeader;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutRight;

  protected TeamHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardTop, CardView cardBottom, BaseHeaderWhiteBinding includedHeader,
      ImageView imageLeft, ImageView imageRight, RelativeLayout layoutLeft,
      RelativeLayout layoutRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
    this.includedHeader = includedHeader;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
  }

  @NonNull
  public static TeamHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the chained overload passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeamHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the three-argument overload reaches it with the default component filled
    // in.
    return ViewDataBinding.<TeamHomeActivityBinding>inflateInternal(inflater, R.layout.team_home_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TeamHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamHomeActivityBinding>inflateInternal(inflater, R.layout.team_home_activity, null, false, component);
  }

  public static TeamHomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from team_home_activity and casts it to this
    // type.
    return (TeamHomeActivityBinding)bind(component, view, R.layout.team_home_activity);
  }
}
