/*
 * Holds typed references to the views of the layout R.layout.ai_score_activity, so callers reach
 * them through fields instead of lookups. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, both with
 * that one layout constant, and each result is cast to this type. The constructor fills the
 * thirteen final fields once, in parameter order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AiScoreActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Held as a ToolbarBinding object rather than as a view, so the toolbar's content is reached
   * through that object's members.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Six score TextViews are numbered 1 to 6 in the order of the constructor's parameters. They all
   * share one type, so swapping two arguments still compiles but silently swaps which view each
   * field names.
   */
  @NonNull
  public final TextView scoreText1;

  @NonNull
  public final TextView scoreText2;

  @NonNull
  public final TextView scoreText3;

  @NonNull
  public final TextView scoreText4;

  @NonNull
  public final TextView scoreText5;

  @NonNull
  public final TextView scoreText6;

  protected AiScoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ToolbarBinding toolbar, ImageView imageBack, ImageView imageShare,
      TextView subtitleText, RelativeLayout contentLayout, SmartRefreshLayout refreshLayout,
      TextView scoreText1, TextView scoreText2, TextView scoreText3, TextView scoreText4,
      TextView scoreText5, TextView scoreText6) {
    // The component, root view and local field count go to ViewDataBinding before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.imageBack = imageBack;
    this.imageShare = imageShare;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.scoreText1 = scoreText1;
    this.scoreText2 = scoreText2;
    this.scoreText3 = scoreText3;
    this.scoreText4 = scoreText4;
    this.scoreText5 = scoreText5;
    this.scoreText6 = scoreText6;
  }

  @NonNull
  public static AiScoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form. It takes DataBindingUtil's default component and, through the two-argument
    // overload, no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiScoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component. When root is non-null and
    // attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiScoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes what inflateInternal returns for
    // R.layout.ai_score_activity.
    return ViewDataBinding.<AiScoreActivityBinding>inflateInternal(inflater, R.layout.ai_score_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AiScoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached.
    return ViewDataBinding.<AiScoreActivityBinding>inflateInternal(inflater, R.layout.ai_score_activity, null, false, component);
  }

  public static AiScoreActivityBinding bind(@NonNull View view) {
    // For a view that is already inflated. This uses the default component, and unlike inflate the
    // return carries no @NonNull mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiScoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout constant passed here must be the one the view came from, and the result is cast
    // to this type.
    return (AiScoreActivityBinding)bind(component, view, R.layout.ai_score_activity);
  }
}
