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
 * Holds final references to the views of R.layout.text_translate_item.
 * Each field is assigned once, in the constructor.
 */
public abstract class TextTranslateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView translateView;

  protected TextTranslateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView translateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.translateView = translateView;
  }

  @NonNull
  public static TextTranslateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextTranslateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TextTranslateItemBinding>inflateInternal(inflater, R.layout.text_translate_item, null, false, component);
  }

  @NonNull
  public static TextTranslateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextTranslateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextTranslateItemBinding>inflateInternal(inflater, R.layout.text_translate_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated text_translate_item layout.
   */
  public static TextTranslateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextTranslateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TextTranslateItemBinding) ViewDataBinding.bind(component, view, R.layout.text_translate_item);
  }
}
