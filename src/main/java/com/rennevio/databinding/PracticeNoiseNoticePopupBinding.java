package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.practice_noise_notice_popup.
 * Each field is assigned once, in the constructor.
 */
public abstract class PracticeNoiseNoticePopupBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView confirmButton;

  protected PracticeNoiseNoticePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static PracticeNoiseNoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PracticeNoiseNoticePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PracticeNoiseNoticePopupBinding>inflateInternal(inflater, R.layout.practice_noise_notice_popup, null, false, component);
  }

  @NonNull
  public static PracticeNoiseNoticePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PracticeNoiseNoticePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PracticeNoiseNoticePopupBinding>inflateInternal(inflater, R.layout.practice_noise_notice_popup, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated practice_noise_notice_popup layout.
   */
  public static PracticeNoiseNoticePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PracticeNoiseNoticePopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (PracticeNoiseNoticePopupBinding) ViewDataBinding.bind(component, view, R.layout.practice_noise_notice_popup);
  }
}
