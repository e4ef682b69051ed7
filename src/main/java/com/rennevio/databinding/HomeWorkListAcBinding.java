package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.home_work_list_ac.
 * Each field is assigned once, in the constructor.
 */
public abstract class HomeWorkListAcBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderWhiteBinding topBar;

  @NonNull
  public final BaseSmartRecyclerBinding includedBottomBar;

  protected HomeWorkListAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderWhiteBinding topBar, BaseSmartRecyclerBinding includedBottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.includedBottomBar = includedBottomBar;
  }

  @NonNull
  public static HomeWorkListAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWorkListAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeWorkListAcBinding>inflateInternal(inflater, R.layout.home_work_list_ac, null, false, component);
  }

  @NonNull
  public static HomeWorkListAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWorkListAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeWorkListAcBinding>inflateInternal(inflater, R.layout.home_work_list_ac, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated home_work_list_ac layout.
   */
  public static HomeWorkListAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWorkListAcBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeWorkListAcBinding) ViewDataBinding.bind(component, view, R.layout.home_work_list_ac);
  }
}
