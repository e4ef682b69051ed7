package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.follow_read_main: the shadowing entry.
 * Each field is assigned once, in the constructor.
 */
public abstract class FollowReadMainBinding extends ViewDataBinding {
  @NonNull
  public final FollowTitleBarBinding titleBar;

  @NonNull
  public final TextView readAloudView;

  @NonNull
  public final ImageView describeImageView;

  @NonNull
  public final TextView shadowingView;

  protected FollowReadMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FollowTitleBarBinding titleBar, TextView readAloudView, ImageView describeImageView, TextView shadowingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.readAloudView = readAloudView;
    this.describeImageView = describeImageView;
    this.shadowingView = shadowingView;
  }

  @NonNull
  public static FollowReadMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowReadMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FollowReadMainBinding>inflateInternal(inflater, R.layout.follow_read_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated follow_read_main layout.
   */
  public static FollowReadMainBinding bind(@NonNull View view) {
    return (FollowReadMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.follow_read_main);
  }
}
