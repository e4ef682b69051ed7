/*
 * Abstract data binding for the ai_score_item layout: it holds typed references to the layout's
 * two TextViews and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component. The deprecated twins hand the layout id to
 * ViewDataBinding, which builds the concrete binding.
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

public abstract class AiScoreItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  protected AiScoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond) {
    // _localFieldCount is the number of observable fields the concrete binding tracks; it is
    // passed to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @NonNull
  public static AiScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any parent and
    // gets no layout params from one.
    return ViewDataBinding.<AiScoreItemBinding>inflateInternal(inflater, R.layout.ai_score_item, null, false, component);
  }

  @NonNull
  public static AiScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiScoreItemBinding>inflateInternal(inflater, R.layout.ai_score_item, root, attachToRoot, component);
  }

  public static AiScoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiScoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AiScoreItemBinding)bind(component, view, R.layout.ai_score_item);
  }
}
