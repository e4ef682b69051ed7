package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references to the views of R.layout.sass_select_home_work.
 * Each field is assigned once, in the constructor.
 */
public abstract class SassSelectHomeWorkBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final BaseHeaderWhiteBinding baseHeader;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  protected SassSelectHomeWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout constraintContainer, ImageView imageView28,
      BaseHeaderWhiteBinding baseHeader, LinearLayout llBtn, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView textView76, TextView textView77) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.constraintContainer = constraintContainer;
    this.imageView28 = imageView28;
    this.baseHeader = baseHeader;
    this.llBtn = llBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView76 = textView76;
    this.textView77 = textView77;
  }

  @NonNull
  public static SassSelectHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SassSelectHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SassSelectHomeWorkBinding>inflateInternal(inflater, R.layout.sass_select_home_work, null, false, component);
  }

  @NonNull
  public static SassSelectHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SassSelectHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SassSelectHomeWorkBinding>inflateInternal(inflater, R.layout.sass_select_home_work, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated sass_select_home_work layout.
   */
  public static SassSelectHomeWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SassSelectHomeWorkBinding bind(@NonNull View view, @Nullable Object component) {
    return (SassSelectHomeWorkBinding) ViewDataBinding.bind(component, view, R.layout.sass_select_home_work);
  }
}
