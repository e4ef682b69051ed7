/*
 * Exposes the views of the speak_fragment layout: an included course-guide header binding plus
 * numbered groups of images, linear layouts, relative layouts and text views. The constructor
 * stores the views it is handed after the ViewDataBinding super call. The static inflate and bind
 * methods resolve R.layout.speak_fragment to the concrete subclass that supplies them.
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

/**
 * Abstract; the concrete class comes from inflateInternal or bind, keyed by the layout id.
 */
public abstract class SpeakFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a View. Use its own fields to reach the header's
   * child views.
   */
  @NonNull
  public final CourseGuideLayoutBinding includedHeader;

  /**
   * The numbered fields carry no role in their names. Which on-screen element each refers to is
   * fixed only by the order in which the subclass passes them to the constructor.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final ImageView imageTen;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout layoutSeven;

  @NonNull
  public final LinearLayout layoutEight;

  /**
   * Ten RelativeLayouts follow. Being the same type, they are interchangeable to the compiler, so
   * a wrong index is not caught at build time.
   */
  @NonNull
  public final RelativeLayout relativeLayoutOne;

  @NonNull
  public final RelativeLayout relativeLayoutTwo;

  @NonNull
  public final RelativeLayout relativeLayoutThree;

  @NonNull
  public final RelativeLayout relativeLayoutFour;

  @NonNull
  public final RelativeLayout relativeLayoutFive;

  @NonNull
  public final RelativeLayout relativeLayoutSix;

  @NonNull
  public final RelativeLayout relativeLayoutSeven;

  @NonNull
  public final RelativeLayout relativeLayoutEight;

  @NonNull
  public final RelativeLayout relativeLayoutNine;

  @NonNull
  public final RelativeLayout relativeLayoutTen;

  /**
   * The text views run from textOne to textFifteen in the same order as the constructor
   * parameters.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textFifteen;

  /**
   * Callers must pass views in exactly this order: header, ten images, eight linear layouts, ten
   * relative layouts, fifteen text views. Within each same-typed run, a swap still compiles and
   * silently misassigns views.
   */
  protected SpeakFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseGuideLayoutBinding includedHeader, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix,
      ImageView imageSeven, ImageView imageEight, ImageView imageNine, ImageView imageTen,
      LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree,
      LinearLayout layoutFour, LinearLayout layoutFive, LinearLayout layoutSix,
      LinearLayout layoutSeven, LinearLayout layoutEight, RelativeLayout relativeLayoutOne,
      RelativeLayout relativeLayoutTwo, RelativeLayout relativeLayoutThree,
      RelativeLayout relativeLayoutFour, RelativeLayout relativeLayoutFive,
      RelativeLayout relativeLayoutSix, RelativeLayout relativeLayoutSeven,
      RelativeLayout relativeLayoutEight, RelativeLayout relativeLayoutNine,
      RelativeLayout relativeLayoutTen, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine, TextView textTen, TextView textEleven,
      TextView textTwelve, TextView textThirteen, TextView textFourteen, TextView textFifteen) {
    // The super call must come first; ViewDataBinding records the root and local field count
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments copy each parameter to the field of the same name; the order of these lines has
    // no effect.
    this.includedHeader = includedHeader;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.layoutEight = layoutEight;
    this.relativeLayoutOne = relativeLayoutOne;
    this.relativeLayoutTwo = relativeLayoutTwo;
    this.relativeLayoutThree = relativeLayoutThree;
    this.relativeLayoutFour = relativeLayoutFour;
    this.relativeLayoutFive = relativeLayoutFive;
    this.relativeLayoutSix = relativeLayoutSix;
    this.relativeLayoutSeven = relativeLayoutSeven;
    this.relativeLayoutEight = relativeLayoutEight;
    this.relativeLayoutNine = relativeLayoutNine;
    this.relativeLayoutTen = relativeLayoutTen;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
  }

  @NonNull
  public static SpeakFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds DataBindingUtil's default component, null unless set app-wide, and delegates.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeakFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach return a detached root; a fragment returns it from its
    // view-creation callback for the framework to attach.
    return ViewDataBinding.<SpeakFragmentBinding>inflateInternal(inflater, R.layout.speak_fragment, null, false, component);
  }

  @NonNull
  public static SpeakFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeakFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In a fragment, pass the container with attachToRoot false. The root then gets the
    // container's layout params, while the fragment manager does the attaching.
    return ViewDataBinding.<SpeakFragmentBinding>inflateInternal(inflater, R.layout.speak_fragment, root, attachToRoot, component);
  }

  public static SpeakFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeakFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from speak_fragment. The cast holds because the lookup is
    // keyed by this layout id.
    return (SpeakFragmentBinding)bind(component, view, R.layout.speak_fragment);
  }
}
