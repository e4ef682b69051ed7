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
import com.rennevio.weight.RecycleViewScroll;

/**
 * Holds final references to the views of R.layout.vip_list_activity.
 * Each field is assigned once, in the constructor.
 */
public abstract class VipListActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderBinding baseHeader;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecycleViewScroll rvsContent;

  @NonNull
  public final RecycleViewScroll rvsContentSh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  protected VipListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderBinding baseHeader, ImageView ivIcon, ImageView ivStatus, LinearLayout llEmpty,
      LinearLayout llHeader, LinearLayout llList, RelativeLayout rlContent,
      RecycleViewScroll rvsContent, RecycleViewScroll rvsContentSh, TextView tvTitle,
      TextView tvCount, TextView tvPrice, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHeader = baseHeader;
    this.ivIcon = ivIcon;
    this.ivStatus = ivStatus;
    this.llEmpty = llEmpty;
    this.llHeader = llHeader;
    this.llList = llList;
    this.rlContent = rlContent;
    this.rvsContent = rvsContent;
    this.rvsContentSh = rvsContentSh;
    this.tvTitle = tvTitle;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @NonNull
  public static VipListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VipListActivityBinding>inflateInternal(inflater, R.layout.vip_list_activity, null, false, component);
  }

  @NonNull
  public static VipListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipListActivityBinding>inflateInternal(inflater, R.layout.vip_list_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated vip_list_activity layout.
   */
  public static VipListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (VipListActivityBinding) ViewDataBinding.bind(component, view, R.layout.vip_list_activity);
  }
}
