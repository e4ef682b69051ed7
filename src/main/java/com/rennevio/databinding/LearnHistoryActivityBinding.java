package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references to the views of R.layout.learn_history_activity.
 * Each field is assigned once, in the constructor.
 */
public abstract class LearnHistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderWhiteBinding topBar;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView noMoreText;

  @NonNull
  public final TextView emptyText;

  protected LearnHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderWhiteBinding topBar, ImageView emptyImage, LinearLayout emptyLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView noMoreText,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.noMoreText = noMoreText;
    this.emptyText = emptyText;
  }

  @NonNull
  public static LearnHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnHistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LearnHistoryActivityBinding>inflateInternal(inflater, R.layout.learn_history_activity, null, false, component);
  }

  @NonNull
  public static LearnHistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnHistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LearnHistoryActivityBinding>inflateInternal(inflater, R.layout.learn_history_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated learn_history_activity layout.
   */
  public static LearnHistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnHistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LearnHistoryActivityBinding) ViewDataBinding.bind(component, view, R.layout.learn_history_activity);
  }
}
