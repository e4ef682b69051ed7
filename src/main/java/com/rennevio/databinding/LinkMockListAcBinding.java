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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.link_mock_list_ac.
 * Each field is assigned once, in the constructor.
 */
public abstract class LinkMockListAcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BaseSmartRecyclerBinding includedBottomBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CardView slRx;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  protected LinkMockListAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ImageView ivClose, BaseSmartRecyclerBinding includedBottomBar,
      ImageView ivBack, LinearLayout llTop, CardView slRx, TextView tvCancel, TextView tvSkip,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.ivClose = ivClose;
    this.includedBottomBar = includedBottomBar;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.slRx = slRx;
    this.tvCancel = tvCancel;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LinkMockListAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinkMockListAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LinkMockListAcBinding>inflateInternal(inflater, R.layout.link_mock_list_ac, null, false, component);
  }

  @NonNull
  public static LinkMockListAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinkMockListAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LinkMockListAcBinding>inflateInternal(inflater, R.layout.link_mock_list_ac, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated link_mock_list_ac layout.
   */
  public static LinkMockListAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkMockListAcBinding bind(@NonNull View view, @Nullable Object component) {
    return (LinkMockListAcBinding) ViewDataBinding.bind(component, view, R.layout.link_mock_list_ac);
  }
}
