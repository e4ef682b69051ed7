package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.question_ads_pop.
 * Each field is assigned once, in the constructor.
 */
public abstract class QuestionAdsPopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage1;

  @NonNull
  public final ImageView adImage2;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView textView66;

  protected QuestionAdsPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage1, ImageView adImage2, ImageView ivWechat, LinearLayout linearLayout5,
      LinearLayout llTop, TextView textView66) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage1 = adImage1;
    this.adImage2 = adImage2;
    this.ivWechat = ivWechat;
    this.linearLayout5 = linearLayout5;
    this.llTop = llTop;
    this.textView66 = textView66;
  }

  @NonNull
  public static QuestionAdsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionAdsPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QuestionAdsPopBinding>inflateInternal(inflater, R.layout.question_ads_pop, null, false, component);
  }

  @NonNull
  public static QuestionAdsPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionAdsPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionAdsPopBinding>inflateInternal(inflater, R.layout.question_ads_pop, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated question_ads_pop layout.
   */
  public static QuestionAdsPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionAdsPopBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuestionAdsPopBinding) ViewDataBinding.bind(component, view, R.layout.question_ads_pop);
  }
}
