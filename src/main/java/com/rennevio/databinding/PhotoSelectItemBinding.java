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
 * Holds final references to the views of R.layout.photo_select_item.
 * Each field is assigned once, in the constructor.
 */
public abstract class PhotoSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivider;

  protected PhotoSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static PhotoSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PhotoSelectItemBinding>inflateInternal(inflater, R.layout.photo_select_item, null, false, component);
  }

  @NonNull
  public static PhotoSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoSelectItemBinding>inflateInternal(inflater, R.layout.photo_select_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated photo_select_item layout.
   */
  public static PhotoSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhotoSelectItemBinding) ViewDataBinding.bind(component, view, R.layout.photo_select_item);
  }
}
