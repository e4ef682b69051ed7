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
 * Holds final references to the views of R.layout.ai_version_choice_item.
 * Each field is assigned once, in the constructor.
 */
public abstract class AiVersionChoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvDesc;

  protected AiVersionChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static AiVersionChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiVersionChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AiVersionChoiceItemBinding>inflateInternal(inflater, R.layout.ai_version_choice_item, null, false, component);
  }

  @NonNull
  public static AiVersionChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiVersionChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiVersionChoiceItemBinding>inflateInternal(inflater, R.layout.ai_version_choice_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated ai_version_choice_item layout.
   */
  public static AiVersionChoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiVersionChoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AiVersionChoiceItemBinding) ViewDataBinding.bind(component, view, R.layout.ai_version_choice_item);
  }
}
