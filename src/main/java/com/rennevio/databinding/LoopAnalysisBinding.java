/*
 * Holds final references to the views of the loop_analysis_activity layout: a root
 * ConstraintLayout, a card with a cover image, a header kept as its own binding, two side panels,
 * a scrollable list and four text views. One of the inflate methods creates the tree, or one of
 * the bind methods wraps an existing one. The short forms hand DataBindingUtil's default component
 * to deprecated overloads, which call ViewDataBinding with this layout id.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.weight.RecycleViewScroll;

/**
 * Abstract; the static factories are the only source of instances.
 */
public abstract class LoopAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cover;

  /**
   * Holds a binding rather than a View, so the header's widgets are reached through it.
   */
  @NonNull
  public final BaseHeaderTransparentBinding headerBar;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  /**
   * Typed as the project's RecycleViewScroll class, so the layout must declare that class for this
   * reference.
   */
  @NonNull
  public final RecycleViewScroll recyclerView;

  /**
   * This ConstraintLayout field is separate from getRoot(), which returns the _root view given to
   * the base constructor.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Every argument is assigned to its same-named field once the base class has the root view and
   * local field count.
   */
  protected LoopAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CardView card, ImageView cover,
      BaseHeaderTransparentBinding headerBar, RelativeLayout leftPanel, RelativeLayout rightPanel,
      RecycleViewScroll recyclerView, TextView titleText, TextView subtitleText, TextView timeText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.card = card;
    this.cover = cover;
    this.headerBar = headerBar;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.actionText = actionText;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout parameters.
   */
  @NonNull
  public static LoopAnalysisBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoopAnalysisBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoopAnalysisBinding>inflateInternal(inflater, com.rennevio.R.layout.loop_analysis_activity, null, false, component);
  }

  /**
   * A real parent lets attributes resolve. attachToParent true also adds the root to it during
   * inflation.
   */
  @NonNull
  public static LoopAnalysisBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoopAnalysisBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<LoopAnalysisBinding>inflateInternal(inflater, com.rennevio.R.layout.loop_analysis_activity, parent, attachToParent, component);
  }

  /**
   * Wraps an existing loop_analysis_activity view tree without inflating.
   */
  public static LoopAnalysisBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopAnalysisBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from loop_analysis_activity.
    return (LoopAnalysisBinding)bind(component, view, com.rennevio.R.layout.loop_analysis_activity);
  }
}
