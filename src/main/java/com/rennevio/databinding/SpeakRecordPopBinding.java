/*
 * Holds the views of the speak_record_pop layout as public final fields: buttons, constraint
 * layouts, checkboxes, a frame, icons, linear and relative layouts, seek bars, text views and a
 * divider. A subclass finds these views and passes them to the protected constructor, which stores
 * each one. Callers get an instance through inflate, which creates the view tree, or through bind,
 * which attaches to an existing one. Both pass the default DataBindingComponent to the deprecated
 * withComponent forms, which name R.layout.speak_record_pop and cast the result.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class SpeakRecordPopBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and cannot be replaced, so a binding
   * keeps pointing at the views of the tree it was created for.
   */
  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout bottomLayoutExtra;

  /**
   * The checkboxes are exposed as plain widgets; this class sets no checked state or listeners, so
   * callers attach their own.
   */
  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final LinearLayout firstLinear;

  @NonNull
  public final LinearLayout secondLinear;

  @NonNull
  public final LinearLayout thirdLinear;

  @NonNull
  public final RelativeLayout firstRelative;

  @NonNull
  public final RelativeLayout secondRelative;

  @NonNull
  public final RelativeLayout thirdRelative;

  /**
   * Likewise the seek bars get no progress, range or listener here.
   */
  @NonNull
  public final SeekBar firstSeekBar;

  @NonNull
  public final SeekBar secondSeekBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final View dividerView;

  /**
   * Takes 37 views after the three base arguments in exactly this order; several neighbours share
   * a type, so swapping two same-typed views still compiles but stores them in each other's field.
   */
  protected SpeakRecordPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton, ConstraintLayout topLayout,
      ConstraintLayout middleLayout, ConstraintLayout bottomLayout,
      ConstraintLayout bottomLayoutExtra, CheckBox firstCheckBox, CheckBox secondCheckBox,
      FrameLayout frameContainer, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven,
      ImageView iconEight, LinearLayout firstLinear, LinearLayout secondLinear,
      LinearLayout thirdLinear, RelativeLayout firstRelative, RelativeLayout secondRelative,
      RelativeLayout thirdRelative, SeekBar firstSeekBar, SeekBar secondSeekBar,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText,
      TextView ninthText, TextView tenthText, TextView eleventhText, View dividerView) {
    // _localFieldCount sizes ViewDataBinding's observed-field tracking; the views are stored only
    // after that constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutExtra = bottomLayoutExtra;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.frameContainer = frameContainer;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.firstLinear = firstLinear;
    this.secondLinear = secondLinear;
    this.thirdLinear = thirdLinear;
    this.firstRelative = firstRelative;
    this.secondRelative = secondRelative;
    this.thirdRelative = thirdRelative;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static SpeakRecordPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout parameters from the XML are not applied; use the
    // three-argument overload when the parent is known.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeakRecordPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, and the binding's root is
    // still the inflated layout's root.
    return inflateWithComponent(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeakRecordPopBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SpeakRecordPopBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.speak_record_pop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SpeakRecordPopBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflate with a null parent and attachToRoot false, but with the caller's component.
    return (SpeakRecordPopBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.speak_record_pop, null, false, component);
  }

  public static SpeakRecordPopBinding bind(@NonNull View view) {
    // The view must come from speak_record_pop so it maps to this class; nothing is inflated, and
    // the result is cast to SpeakRecordPopBinding.
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeakRecordPopBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the layout id passed, so the returned binding's fields refer to the given
    // view's tree.
    return (SpeakRecordPopBinding)ViewDataBinding.bind(component, view, R.layout.speak_record_pop);
  }
}
