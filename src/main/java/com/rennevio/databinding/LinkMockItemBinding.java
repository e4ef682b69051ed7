/*
 * Holds typed references to the views of R.layout.link_mock_item: a ShadowLayout from the
 * com.lihang library and nine TextViews named textField1 to textField9. The inflate overloads
 * reach ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, both
 * with that layout constant. The constructor stores each view once in a final field, in parameter
 * order.
 */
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
import com.lihang.ShadowLayout;

public abstract class LinkMockItemBinding extends ViewDataBinding {
  /**
   * The only field that is not a TextView. It is kept as the library's ShadowLayout type, so that
   * class's own methods are reachable without a cast.
   */
  @NonNull
  public final ShadowLayout shadowContainer;

  /**
   * textField1 to textField9 are nine consecutive TextView parameters. Swapping two arguments
   * compiles and quietly exchanges which view a field names, so argument order is the only link
   * between view and field.
   */
  @NonNull
  public final TextView textField1;

  @NonNull
  public final TextView textField2;

  @NonNull
  public final TextView textField3;

  @NonNull
  public final TextView textField4;

  @NonNull
  public final TextView textField5;

  @NonNull
  public final TextView textField6;

  @NonNull
  public final TextView textField7;

  @NonNull
  public final TextView textField8;

  @NonNull
  public final TextView textField9;

  /**
   * The superclass takes the component, root and local field count first. Then shadowContainer and
   * the nine text fields are assigned in parameter order.
   */
  protected LinkMockItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowContainer, TextView textField1, TextView textField2,
      TextView textField3, TextView textField4, TextView textField5, TextView textField6,
      TextView textField7, TextView textField8, TextView textField9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowContainer = shadowContainer;
    this.textField1 = textField1;
    this.textField2 = textField2;
    this.textField3 = textField3;
    this.textField4 = textField4;
    this.textField5 = textField5;
    this.textField6 = textField6;
    this.textField7 = textField7;
    this.textField8 = textField8;
    this.textField9 = textField9;
  }

  @NonNull
  public static LinkMockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument form, a null parent with no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinkMockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot as given, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkMockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate forms pass R.layout.link_mock_item, the same constant that bind
    // uses.
    return ViewDataBinding.<LinkMockItemBinding>inflateInternal(inflater, R.layout.link_mock_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LinkMockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must add the returned root view.
    return ViewDataBinding.<LinkMockItemBinding>inflateInternal(inflater, R.layout.link_mock_item, null, false, component);
  }

  public static LinkMockItemBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkMockItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for R.layout.link_mock_item to this type.
    return (LinkMockItemBinding)bind(component, view, R.layout.link_mock_item);
  }
}
