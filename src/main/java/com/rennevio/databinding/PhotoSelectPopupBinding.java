package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.photo_select_popup.
 * Each field is assigned once, in the constructor.
 */
public abstract class PhotoSelectPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View titleLine;

  @NonNull
  public final RecyclerView recyclerView;

  protected PhotoSelectPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView titleText, View titleLine, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.titleLine = titleLine;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PhotoSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoSelectPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PhotoSelectPopupBinding>inflateInternal(inflater, R.layout.photo_select_popup, null, false, component);
  }

  @NonNull
  public static PhotoSelectPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoSelectPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoSelectPopupBinding>inflateInternal(inflater, R.layout.photo_select_popup, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated photo_select_popup layout.
   */
  public static PhotoSelectPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoSelectPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhotoSelectPopupBinding) ViewDataBinding.bind(component, view, R.layout.photo_select_popup);
  }
}
