package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.mock_list_header_item.
 * Each field is assigned once, in the constructor.
 */
public abstract class MockListHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final RadioButton leftOption;

  @NonNull
  public final RadioButton rightOption;

  protected MockListHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RadioGroup optionGroup, RadioButton leftOption, RadioButton rightOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.optionGroup = optionGroup;
    this.leftOption = leftOption;
    this.rightOption = rightOption;
  }

  @NonNull
  public static MockListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockListHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MockListHeaderItemBinding>inflateInternal(inflater, R.layout.mock_list_header_item, null, false, component);
  }

  @NonNull
  public static MockListHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockListHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MockListHeaderItemBinding>inflateInternal(inflater, R.layout.mock_list_header_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated mock_list_header_item layout.
   */
  public static MockListHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockListHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MockListHeaderItemBinding) ViewDataBinding.bind(component, view, R.layout.mock_list_header_item);
  }
}
