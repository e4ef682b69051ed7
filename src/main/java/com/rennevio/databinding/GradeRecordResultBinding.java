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
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.grade_record_result.
 * Each field is assigned once, in the constructor.
 */
public abstract class GradeRecordResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout vipGiftView;

  @NonNull
  public final TextView vipTimeText;

  @NonNull
  public final TextView confirmButton;

  protected GradeRecordResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, LinearLayout vipGiftView, TextView vipTimeText, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.vipGiftView = vipGiftView;
    this.vipTimeText = vipTimeText;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static GradeRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GradeRecordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GradeRecordResultBinding>inflateInternal(inflater, R.layout.grade_record_result, null, false, component);
  }

  @NonNull
  public static GradeRecordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GradeRecordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GradeRecordResultBinding>inflateInternal(inflater, R.layout.grade_record_result, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated grade_record_result layout.
   */
  public static GradeRecordResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GradeRecordResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (GradeRecordResultBinding) ViewDataBinding.bind(component, view, R.layout.grade_record_result);
  }
}
