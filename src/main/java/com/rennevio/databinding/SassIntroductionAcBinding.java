/*
 * Holds the views of R.layout.sass_introduction_ac, including a ConstraintLayout, a
 * MyScrollerView, image and text views, and a nested BaseHeaderV2Binding for an included header.
 * Factories delegate to ViewDataBinding.inflateInternal or bind with that layout id, supplying
 * DataBindingUtil's default component when the caller passes none. They cast to this abstract
 * type, which a subclass for the layout must extend.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.scrollerview.MyScrollerView;

public abstract class SassIntroductionAcBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final MyScrollerView scrollView;

  @NonNull
  public final TextView introText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Binding of an included header layout, not a View; its views are reached through this object.
   */
  @NonNull
  public final BaseHeaderV2Binding headerBinding;

  /**
   * Three ImageView and six TextView parameters are grouped by type rather than in field order.
   * Swapping two of the same type compiles but assigns the wrong view to each field, so subclasses
   * must keep this exact order.
   */
  protected SassIntroductionAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView backImage, ImageView shareImage, ImageView closeImage,
      BaseHeaderV2Binding headerBinding, MyScrollerView scrollView, TextView footerText,
      TextView actionText, TextView introText, TextView contentText, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.footerText = footerText;
    this.actionText = actionText;
    this.shareImage = shareImage;
    this.scrollView = scrollView;
    this.introText = introText;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerBinding = headerBinding;
  }

  @NonNull
  public static SassIntroductionAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SassIntroductionAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot chooses between adding the view to root and only borrowing
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SassIntroductionAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SassIntroductionAcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sass_introduction_ac, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SassIntroductionAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SassIntroductionAcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sass_introduction_ac, null, false, component);
  }

  public static SassIntroductionAcBinding bind(@NonNull View view) {
    // For a view already inflated from sass_introduction_ac; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SassIntroductionAcBinding bind(@NonNull View view, @Nullable Object component) {
    return (SassIntroductionAcBinding)ViewDataBinding.bind(component, view, R.layout.sass_introduction_ac);
  }
}
