package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.activity_bind_portal_country.
 * Each field is assigned once, in the constructor.
 */
public abstract class ActivityBindPortalCountryBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final RecyclerView rvCountries;

  protected ActivityBindPortalCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding layoutToolbar, TextView tvHeader, RecyclerView rvCountries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.tvHeader = tvHeader;
    this.rvCountries = rvCountries;
  }

  @NonNull
  public static ActivityBindPortalCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPortalCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPortalCountryBinding>inflateInternal(inflater, R.layout.activity_bind_portal_country, null, false, component);
  }

  @NonNull
  public static ActivityBindPortalCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPortalCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPortalCountryBinding>inflateInternal(inflater, R.layout.activity_bind_portal_country, root, attachToRoot, component);
  }

  public static ActivityBindPortalCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPortalCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindPortalCountryBinding) ViewDataBinding.bind(component, view, R.layout.activity_bind_portal_country);
  }
}
