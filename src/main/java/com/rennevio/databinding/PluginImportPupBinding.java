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
 * Holds final references to the views of R.layout.plugin_import_pup.
 * Each field is assigned once, in the constructor.
 */
public abstract class PluginImportPupBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  protected PluginImportPupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static PluginImportPupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PluginImportPupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PluginImportPupBinding>inflateInternal(inflater, R.layout.plugin_import_pup, null, false, component);
  }

  @NonNull
  public static PluginImportPupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PluginImportPupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PluginImportPupBinding>inflateInternal(inflater, R.layout.plugin_import_pup, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated plugin_import_pup layout.
   */
  public static PluginImportPupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PluginImportPupBinding bind(@NonNull View view, @Nullable Object component) {
    return (PluginImportPupBinding) ViewDataBinding.bind(component, view, R.layout.plugin_import_pup);
  }
}
