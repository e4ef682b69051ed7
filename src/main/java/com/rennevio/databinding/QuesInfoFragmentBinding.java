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
 * Holds final references to the views of R.layout.ques_info_fragment.
 * Each field is assigned once, in the constructor.
 */
public abstract class QuesInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerView;

  protected QuesInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerView, TextView contentView, TextView titleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
    this.contentView = contentView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  @NonNull
  public static QuesInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuesInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QuesInfoFragmentBinding>inflateInternal(inflater, R.layout.ques_info_fragment, null, false, component);
  }

  @NonNull
  public static QuesInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuesInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuesInfoFragmentBinding>inflateInternal(inflater, R.layout.ques_info_fragment, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated ques_info_fragment layout.
   */
  public static QuesInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuesInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuesInfoFragmentBinding) ViewDataBinding.bind(component, view, R.layout.ques_info_fragment);
  }
}
