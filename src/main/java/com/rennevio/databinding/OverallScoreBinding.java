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
 * Holds final references to the views of R.layout.overall_score.
 * Each field is assigned once, in the constructor.
 */
public abstract class OverallScoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  protected OverallScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  @NonNull
  public static OverallScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverallScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OverallScoreBinding>inflateInternal(inflater, R.layout.overall_score, null, false, component);
  }

  @NonNull
  public static OverallScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverallScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverallScoreBinding>inflateInternal(inflater, R.layout.overall_score, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated overall_score layout.
   */
  public static OverallScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverallScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverallScoreBinding) ViewDataBinding.bind(component, view, R.layout.overall_score);
  }
}
