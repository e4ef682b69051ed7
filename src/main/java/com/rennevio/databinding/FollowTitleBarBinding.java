package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.follow_title_bar: the title bar of the shadowing entry and materials pages.
 * Each field is assigned once, in the constructor.
 */
public abstract class FollowTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final TextView titleText;

  protected FollowTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout titleLayout, RelativeLayout backView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.backView = backView;
    this.titleText = titleText;
  }

  @NonNull
  public static FollowTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FollowTitleBarBinding>inflateInternal(inflater, R.layout.follow_title_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated follow_title_bar layout.
   */
  public static FollowTitleBarBinding bind(@NonNull View view) {
    return (FollowTitleBarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.follow_title_bar);
  }
}
