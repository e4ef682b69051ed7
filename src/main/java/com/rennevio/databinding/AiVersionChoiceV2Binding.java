package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.ai_version_choice_v2.
 * Each field is assigned once, in the constructor.
 */
public abstract class AiVersionChoiceV2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView confirmButton;

  protected AiVersionChoiceV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static AiVersionChoiceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiVersionChoiceV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AiVersionChoiceV2Binding>inflateInternal(inflater, R.layout.ai_version_choice_v2, null, false, component);
  }

  @NonNull
  public static AiVersionChoiceV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiVersionChoiceV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiVersionChoiceV2Binding>inflateInternal(inflater, R.layout.ai_version_choice_v2, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated ai_version_choice_v2 layout.
   */
  public static AiVersionChoiceV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiVersionChoiceV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (AiVersionChoiceV2Binding) ViewDataBinding.bind(component, view, R.layout.ai_version_choice_v2);
  }
}
