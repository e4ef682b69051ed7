/*
 * Gives typed access to the write_fragment layout. It holds an included course_guide_layout as a
 * CourseGuideLayoutBinding, four ImageViews, four LinearLayouts, four RelativeLayouts and six
 * TextViews. The static inflate and bind overloads resolve through ViewDataBinding with
 * R.layout.write_fragment, and use the default component unless one is supplied. The protected
 * constructor stores each reference unchanged, so a subclass must pass them in the declared
 * parameter order.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class WriteFragmentBinding extends ViewDataBinding {
  /**
   * Nested binding of the included guide layout; its own views are reached through it.
   */
  @NonNull
  public final CourseGuideLayoutBinding courseGuideInclude;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final LinearLayout nameLayoutFirst;

  @NonNull
  public final LinearLayout nameLayoutSecond;

  @NonNull
  public final LinearLayout nameLayoutThird;

  @NonNull
  public final LinearLayout nameLayoutFourth;

  @NonNull
  public final RelativeLayout timeLayoutFirst;

  @NonNull
  public final RelativeLayout timeLayoutSecond;

  @NonNull
  public final RelativeLayout timeLayoutThird;

  @NonNull
  public final RelativeLayout timeLayoutFourth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  /**
   * Nineteen view arguments follow the three base ones. Many share a type (four ImageViews, four
   * LinearLayouts, four RelativeLayouts, six TextViews), so swapping two of the same type still
   * compiles but silently attaches fields to the wrong views.
   */
  protected WriteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseGuideLayoutBinding courseGuideInclude, ImageView imageFirst, ImageView imageSecond,
      ImageView imageThird, ImageView imageFourth, LinearLayout nameLayoutFirst,
      LinearLayout nameLayoutSecond, LinearLayout nameLayoutThird, LinearLayout nameLayoutFourth,
      RelativeLayout timeLayoutFirst, RelativeLayout timeLayoutSecond,
      RelativeLayout timeLayoutThird, RelativeLayout timeLayoutFourth, TextView textFirst,
      TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth,
      TextView textSixth) {
    // The binding component, root and local field count go to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseGuideInclude = courseGuideInclude;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.nameLayoutFirst = nameLayoutFirst;
    this.nameLayoutSecond = nameLayoutSecond;
    this.nameLayoutThird = nameLayoutThird;
    this.nameLayoutFourth = nameLayoutFourth;
    this.timeLayoutFirst = timeLayoutFirst;
    this.timeLayoutSecond = timeLayoutSecond;
    this.timeLayoutThird = timeLayoutThird;
    this.timeLayoutFourth = timeLayoutFourth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }

  @NonNull
  public static WriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot is then ignored, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the three-argument overload reaches it with the default component filled
    // in.
    return ViewDataBinding.<WriteFragmentBinding>inflateInternal(inflater, R.layout.write_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<WriteFragmentBinding>inflateInternal(inflater, R.layout.write_fragment, null, false, component);
  }

  public static WriteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WriteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing write_fragment view and casts the result to this abstract type.
    return (WriteFragmentBinding)bind(component, view, R.layout.write_fragment);
  }
}
