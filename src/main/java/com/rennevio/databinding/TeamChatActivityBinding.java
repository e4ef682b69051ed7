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
 * Holds final references to the views of R.layout.team_chat_activity.
 * Each field is assigned once, in the constructor.
 */
public abstract class TeamChatActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final BaseHeaderWhiteBinding headerInclude;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView backImage;

  protected TeamChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toolbarLayout, BaseHeaderWhiteBinding headerInclude, TextView titleView,
      SmartRefreshLayout refreshLayout, RecyclerView messageList, LinearLayout inputLayout,
      ImageView backImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.headerInclude = headerInclude;
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
    this.messageList = messageList;
    this.inputLayout = inputLayout;
    this.backImage = backImage;
  }

  @NonNull
  public static TeamChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TeamChatActivityBinding>inflateInternal(inflater, R.layout.team_chat_activity, null, false, component);
  }

  @NonNull
  public static TeamChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamChatActivityBinding>inflateInternal(inflater, R.layout.team_chat_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated team_chat_activity layout.
   */
  public static TeamChatActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamChatActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TeamChatActivityBinding) ViewDataBinding.bind(component, view, R.layout.team_chat_activity);
  }
}
