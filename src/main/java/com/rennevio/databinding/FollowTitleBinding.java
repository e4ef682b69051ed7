package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.follow_title: the shadowing screens' title bar.
 * Each field is assigned once, in the constructor.
 */
public abstract class FollowTitleBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvRight;

  protected FollowTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, RelativeLayout rlLeft, ImageView ivBack, TextView tvTitle, RelativeLayout rlRight, ImageView ivRight, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.rlLeft = rlLeft;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rlRight = rlRight;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
  }

  @NonNull
  public static FollowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FollowTitleBinding>inflateInternal(inflater, R.layout.follow_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated follow_title layout.
   */
  public static FollowTitleBinding bind(@NonNull View view) {
    return (FollowTitleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.follow_title);
  }
}
