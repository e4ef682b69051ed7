package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.bind_portal.
 * Each field is assigned once, in the constructor.
 */
public abstract class BindPortalBinding extends ViewDataBinding {
  @NonNull
  public final TextView pearsonLinkView;

  @NonNull
  public final TextView pearsonLinkButton;

  @NonNull
  public final TextView closeButton;

  protected BindPortalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pearsonLinkView, TextView pearsonLinkButton, TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pearsonLinkView = pearsonLinkView;
    this.pearsonLinkButton = pearsonLinkButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public static BindPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindPortalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BindPortalBinding>inflateInternal(inflater, R.layout.bind_portal, null, false, component);
  }

  @NonNull
  public static BindPortalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindPortalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindPortalBinding>inflateInternal(inflater, R.layout.bind_portal, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated bind_portal layout.
   */
  public static BindPortalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPortalBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindPortalBinding) ViewDataBinding.bind(component, view, R.layout.bind_portal);
  }
}
