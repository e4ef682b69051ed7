/*
 * Holds references to the views of learn_history_list_activity. These are two CardViews, an
 * included title bar binding of type BaseHeaderWhiteBinding, an ImageView, two LinearLayouts, a
 * RecycleViewScroll, a SmartRefreshLayout and five TextViews. A subclass hands them in through the
 * protected constructor, and the references cannot change afterwards because the fields are final.
 * The static bind and inflate methods are the entry points, and those without a component argument
 * fill in DataBindingUtil's default before forwarding.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LearnHistoryListActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView leftCard;

  @NonNull
  public final CardView rightCard;

  /**
   * A binding object for an included layout, not a View. The header's views are reached through
   * it.
   */
  @NonNull
  public final BaseHeaderWhiteBinding titleBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final RecycleViewScroll historyList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  /**
   * Thirteen values follow the three standard arguments. The five TextViews are told apart only by
   * position, so the subclass must keep this order.
   */
  protected LearnHistoryListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView leftCard, CardView rightCard, BaseHeaderWhiteBinding titleBar,
      ImageView coverImage, LinearLayout topPanel, LinearLayout bottomPanel,
      RecycleViewScroll historyList, SmartRefreshLayout refreshLayout, TextView titleText,
      TextView dateText, TextView scoreText, TextView timeText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.titleBar = titleBar;
    this.coverImage = coverImage;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.historyList = historyList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.countText = countText;
  }

  public static LearnHistoryListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnHistoryListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding made for this layout id is of this class.
    return (LearnHistoryListActivityBinding)bind(component, view, R.layout.learn_history_list_activity);
  }

  @NonNull
  public static LearnHistoryListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearnHistoryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) gives a view laid out with parent's
    // LayoutParams but not yet added to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnHistoryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LearnHistoryListActivityBinding)inflateInternal(inflater, R.layout.learn_history_list_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LearnHistoryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (LearnHistoryListActivityBinding)inflateInternal(inflater, R.layout.learn_history_list_activity, null, false, component);
  }
}
