/*
 * Gives typed, non-null access to the widgets of the ability_detail_activity layout, so callers
 * reach each view through a field instead of looking it up by id. A binding comes from one of two
 * paths: the inflate methods build the view tree from the layout and return its binding, and the
 * bind methods wrap a tree that already exists. Each public entry point without a component
 * argument forwards to a deprecated twin, passing DataBindingUtil's default component. Each twin
 * ends in one ViewDataBinding call keyed on the same layout id.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so instances come only from the static factories below, which hand back whatever
 * binding ViewDataBinding produces for this layout, cast to this type.
 */
public abstract class AbilityDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Unlike the other fields this holds a binding object rather than a View, so the header's own
   * widgets are reached through it and not through this class.
   */
  @NonNull
  public final BaseHeaderWhiteBinding titleBar;

  /**
   * The view arguments arrive in a different order from the field declarations and are matched to
   * fields by name in the body. A positional caller must follow this parameter list, not the field
   * list.
   */
  protected AbilityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout contentLayout, CardView cardView, FrameLayout topFrame,
      FrameLayout bottomFrame, Guideline startGuideline, Guideline endGuideline,
      BaseHeaderWhiteBinding titleBar, ImageView backButton, ImageView shareButton, ImageView moreButton,
      ImageView favoriteButton, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView titleText, TextView subtitleText, TextView priceText, TextView originalPriceText,
      TextView discountText, TextView ratingText, TextView reviewCountText, TextView salesText,
      TextView stockText, TextView brandText, TextView categoryText, TextView descriptionText,
      TextView detailText, View dividerTop, View dividerBottom) {
    // The base class receives the root view and local field count before any field is stored. The
    // assignments after it keep each reference exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
    this.favoriteButton = favoriteButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.salesText = salesText;
    this.stockText = stockText;
    this.brandText = brandText;
    this.categoryText = categoryText;
    this.descriptionText = descriptionText;
    this.detailText = detailText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Inflates with no parent, so the root view's layout_ attributes from the XML are not turned
   * into layout parameters until the caller adds it to a container.
   */
  @NonNull
  public static AbilityDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbilityDetailBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false is what makes this the standalone inflate path.
    return ViewDataBinding.<AbilityDetailBinding>inflateInternal(inflater, com.rennevio.R.layout.ability_detail_activity, null, false, component);
  }

  /**
   * Use this form when a container is known, so the root's layout attributes resolve against
   * parent. With attachToParent true, LayoutInflater also adds the root to parent straight away.
   */
  @NonNull
  public static AbilityDetailBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbilityDetailBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Each factory names the same layout id. If one were changed alone, inflate and bind would
    // build bindings for different layouts.
    return ViewDataBinding.<AbilityDetailBinding>inflateInternal(inflater, com.rennevio.R.layout.ability_detail_activity, parent, attachToParent, component);
  }

  /**
   * For a view tree already inflated from ability_detail_activity; no inflation happens here.
   */
  public static AbilityDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbilityDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result of bind is cast straight to this type, so the view passed in must come from this
    // layout.
    return (AbilityDetailBinding)bind(component, view, com.rennevio.R.layout.ability_detail_activity);
  }
}
