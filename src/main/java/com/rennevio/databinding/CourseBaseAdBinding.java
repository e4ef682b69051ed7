/*
 * Exposes the views of the course_base_ad layout through final fields: a ConstraintLayout root,
 * twenty-one ImageViews and nine ShadowLayout containers. The constructor receives every view
 * already located and stores it once. No field is ever reassigned, so an instance always points at
 * the views of the single layout copy it was built from. The static methods create instances,
 * either by inflating course_base_ad, with or without a parent, or by binding to an existing view
 * of that layout. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads, which call ViewDataBinding.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.lihang.ShadowLayout;

public abstract class CourseBaseAdBinding extends ViewDataBinding {
  /**
   * This field holds a view inside the layout. It is a separate reference from the binding's root
   * view, which ViewDataBinding keeps and getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The twenty-one image fields are numbered 1 to 21 with no gaps. The number is only part of each
   * field's name and not an index, so code that treats the images alike must name each field in
   * turn.
   */
  @NonNull
  public final ImageView adImage1;

  @NonNull
  public final ImageView adImage2;

  @NonNull
  public final ImageView adImage3;

  @NonNull
  public final ImageView adImage4;

  @NonNull
  public final ImageView adImage5;

  @NonNull
  public final ImageView adImage6;

  @NonNull
  public final ImageView adImage7;

  @NonNull
  public final ImageView adImage8;

  @NonNull
  public final ImageView adImage9;

  @NonNull
  public final ImageView adImage10;

  @NonNull
  public final ImageView adImage11;

  @NonNull
  public final ImageView adImage12;

  @NonNull
  public final ImageView adImage13;

  @NonNull
  public final ImageView adImage14;

  @NonNull
  public final ImageView adImage15;

  @NonNull
  public final ImageView adImage16;

  @NonNull
  public final ImageView adImage17;

  @NonNull
  public final ImageView adImage18;

  @NonNull
  public final ImageView adImage19;

  @NonNull
  public final ImageView adImage20;

  @NonNull
  public final ImageView adImage21;

  /**
   * The nine ShadowLayout fields, numbered 1 to 9, come from the com.lihang library. They are
   * typed as ShadowLayout so that its own setters can be called without a cast.
   */
  @NonNull
  public final ShadowLayout shadowCard1;

  @NonNull
  public final ShadowLayout shadowCard2;

  @NonNull
  public final ShadowLayout shadowCard3;

  @NonNull
  public final ShadowLayout shadowCard4;

  @NonNull
  public final ShadowLayout shadowCard5;

  @NonNull
  public final ShadowLayout shadowCard6;

  @NonNull
  public final ShadowLayout shadowCard7;

  @NonNull
  public final ShadowLayout shadowCard8;

  @NonNull
  public final ShadowLayout shadowCard9;

  /**
   * The argument order must match the field order exactly. Runs of twenty-one ImageView arguments
   * and nine ShadowLayout arguments share a type, so moving one argument would compile cleanly but
   * would tie a field to the wrong view.
   */
  protected CourseBaseAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView adImage1, ImageView adImage2, ImageView adImage3,
      ImageView adImage4, ImageView adImage5, ImageView adImage6, ImageView adImage7,
      ImageView adImage8, ImageView adImage9, ImageView adImage10, ImageView adImage11,
      ImageView adImage12, ImageView adImage13, ImageView adImage14, ImageView adImage15,
      ImageView adImage16, ImageView adImage17, ImageView adImage18, ImageView adImage19,
      ImageView adImage20, ImageView adImage21, ShadowLayout shadowCard1, ShadowLayout shadowCard2,
      ShadowLayout shadowCard3, ShadowLayout shadowCard4, ShadowLayout shadowCard5,
      ShadowLayout shadowCard6, ShadowLayout shadowCard7, ShadowLayout shadowCard8,
      ShadowLayout shadowCard9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.adImage1 = adImage1;
    this.adImage2 = adImage2;
    this.adImage3 = adImage3;
    this.adImage4 = adImage4;
    this.adImage5 = adImage5;
    this.adImage6 = adImage6;
    this.adImage7 = adImage7;
    this.adImage8 = adImage8;
    this.adImage9 = adImage9;
    this.adImage10 = adImage10;
    this.adImage11 = adImage11;
    this.adImage12 = adImage12;
    this.adImage13 = adImage13;
    this.adImage14 = adImage14;
    this.adImage15 = adImage15;
    this.adImage16 = adImage16;
    this.adImage17 = adImage17;
    this.adImage18 = adImage18;
    this.adImage19 = adImage19;
    this.adImage20 = adImage20;
    this.adImage21 = adImage21;
    this.shadowCard1 = shadowCard1;
    this.shadowCard2 = shadowCard2;
    this.shadowCard3 = shadowCard3;
    this.shadowCard4 = shadowCard4;
    this.shadowCard5 = shadowCard5;
    this.shadowCard6 = shadowCard6;
    this.shadowCard7 = shadowCard7;
    this.shadowCard8 = shadowCard8;
    this.shadowCard9 = shadowCard9;
  }

  @NonNull
  public static CourseBaseAdBinding inflate(@NonNull LayoutInflater inflater) {
    // This path inflates with no parent, so the new view is detached and its root layout_
    // attributes are not applied until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseBaseAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root can be null; with a null root the view is inflated as in the one-argument
    // overload. With a non-null root and attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseBaseAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Although marked deprecated, this overload is the one the three-argument overload relies on,
    // so its behaviour must stay intact.
    return ViewDataBinding.<CourseBaseAdBinding>inflateInternal(inflater, R.layout.course_base_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CourseBaseAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and a false flag, so this matches the three-argument form called
    // with no parent.
    return ViewDataBinding.<CourseBaseAdBinding>inflateInternal(inflater, R.layout.course_base_ad, null, false, component);
  }

  public static CourseBaseAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseBaseAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from course_base_ad. If the binding returned belongs to another layout,
    // the cast throws ClassCastException.
    return (CourseBaseAdBinding)bind(component, view, R.layout.course_base_ad);
  }
}
