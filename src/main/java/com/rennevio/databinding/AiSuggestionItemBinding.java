/*
 * Abstract binding for the ai_suggestion_item layout that keeps that layout's TextView and divider
 * view, with static factories to inflate or bind it. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.ai_suggestion_item, and
 * DataBindingUtil's default component is filled in when the caller gives none.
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

public abstract class AiSuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final View divider;

  /**
   * Only subclasses call this. The component and local field count go unchanged to
   * ViewDataBinding, and both views are stored as given.
   */
  protected AiSuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.divider = divider;
  }

  @NonNull
  public static AiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ai_suggestion_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ai_suggestion_item, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout with the default component instead of inflating a
   * new tree.
   */
  public static AiSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiSuggestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AiSuggestionItemBinding)bind(component, view, R.layout.ai_suggestion_item);
  }
}
