package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.loop_record_title.
 * Each field is assigned once, in the constructor.
 */
public abstract class LoopRecordTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvTitle;

  protected LoopRecordTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlLeft, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLeft = rlLeft;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LoopRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopRecordTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoopRecordTitleBinding>inflateInternal(inflater, R.layout.loop_record_title, null, false, component);
  }

  @NonNull
  public static LoopRecordTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopRecordTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoopRecordTitleBinding>inflateInternal(inflater, R.layout.loop_record_title, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated loop_record_title layout.
   */
  public static LoopRecordTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopRecordTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoopRecordTitleBinding) ViewDataBinding.bind(component, view, R.layout.loop_record_title);
  }
}
