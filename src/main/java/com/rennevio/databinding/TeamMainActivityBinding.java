package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.youth.banner.Banner;

/**
 * Holds final references to the views of R.layout.team_main_activity.
 * Each field is assigned once, in the constructor.
 */
public abstract class TeamMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final BaseHeaderWhiteBinding baseHeader;

  @NonNull
  public final LinearLayout rightRelative;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout llScore;

  @NonNull
  public final RecycleViewScroll rvsContent;

  @NonNull
  public final RecycleViewScroll rvsContentSh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStatus;

  protected TeamMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, BaseHeaderWhiteBinding baseHeader, LinearLayout rightRelative,
      LinearLayout llAction, LinearLayout llBottom, RelativeLayout llScore,
      RecycleViewScroll rvsContent, RecycleViewScroll rvsContentSh, TextView tvTitle,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.baseHeader = baseHeader;
    this.rightRelative = rightRelative;
    this.llAction = llAction;
    this.llBottom = llBottom;
    this.llScore = llScore;
    this.rvsContent = rvsContent;
    this.rvsContentSh = rvsContentSh;
    this.tvTitle = tvTitle;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static TeamMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TeamMainActivityBinding>inflateInternal(inflater, R.layout.team_main_activity, null, false, component);
  }

  @NonNull
  public static TeamMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamMainActivityBinding>inflateInternal(inflater, R.layout.team_main_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated team_main_activity layout.
   */
  public static TeamMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TeamMainActivityBinding) ViewDataBinding.bind(component, view, R.layout.team_main_activity);
  }
}
