package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.phone_country.
 * Each field is assigned once, in the constructor.
 */
public abstract class PhoneCountryBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderWhiteBinding baseHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewDivide;

  protected PhoneCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderWhiteBinding baseHeader, RecyclerView recyclerView, View viewDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHeader = baseHeader;
    this.recyclerView = recyclerView;
    this.viewDivide = viewDivide;
  }

  @NonNull
  public static PhoneCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PhoneCountryBinding>inflateInternal(inflater, R.layout.phone_country, null, false, component);
  }

  @NonNull
  public static PhoneCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneCountryBinding>inflateInternal(inflater, R.layout.phone_country, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated phone_country layout.
   */
  public static PhoneCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneCountryBinding) ViewDataBinding.bind(component, view, R.layout.phone_country);
  }
}
