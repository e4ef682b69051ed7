/*
 * Wraps the question_ads_item layout and exposes its single text view, questionText. Instances
 * come from the inflate overloads, which build the layout, or from bind on a view already inflated
 * from it. All paths end in ViewDataBinding calls keyed by R.layout.question_ads_item.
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

public abstract class QuestionAdsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView questionText;

  protected QuestionAdsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionText = questionText;
  }

  @NonNull
  public static QuestionAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToRoot false applies the parent's layout params but leaves adding
   * the view to the caller, which is the usual pattern for list items.
   */
  @NonNull
  public static QuestionAdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionAdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.question_ads_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QuestionAdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.question_ads_item, null, false, component);
  }

  /**
   * The view must come from question_ads_item; it is bound through the default component.
   */
  public static QuestionAdsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionAdsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuestionAdsItemBinding)ViewDataBinding.bind(component, view, R.layout.question_ads_item);
  }
}
