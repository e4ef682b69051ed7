/*
 * Holds typed references to the views of R.layout.learn_grade_new_activity. These are one Button,
 * three CardViews, eight EditTexts, five ImageViews, ten LinearLayouts, one MyScrollerView, eleven
 * RadioButtons, three RadioGroups, one RelativeLayout, eight MySeekBars and thirty-two TextViews.
 * The inflate overloads all reach ViewDataBinding.inflateInternal and the bind overloads
 * ViewDataBinding.bind, with that single layout constant. The constructor receives 83 views after
 * the three superclass arguments and stores each one in a final field. Since many parameters share
 * a type, position alone maps a view to its field.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.MySeekBar;
import com.rennevio.weight.scrollerview.MyScrollerView;

public abstract class LearnGradeActivityBinding extends ViewDataBinding {
  /**
   * The only Button held here. Any click handling is attached by whatever holds the binding.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Three CardViews numbered 1 to 3 in constructor order.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  /**
   * Eight EditTexts numbered 1 to 8. This class reads none of their text, so input is read through
   * these fields by the holder of the binding.
   */
  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final EditText editText6;

  @NonNull
  public final EditText editText7;

  @NonNull
  public final EditText editText8;

  /**
   * Five ImageViews arrive in this order: imageAvatar, imageBadge, then imageView3 to imageView5.
   */
  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * linearLayout1 to linearLayout9 are consecutive parameters. linearLayout10 stands apart, after
   * relativeLayout, so its argument sits between relativeLayout and seekBar1.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * The only MyScrollerView field, typed as the class from com.rennevio.weight.scrollerview so its
   * own methods are reachable.
   */
  @NonNull
  public final MyScrollerView scrollerView;

  /**
   * Eleven RadioButtons. Which RadioGroup each belongs to is set by the layout, not here, so code
   * that reads a group's checked id must compare it against these buttons' ids.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioButton radioButton8;

  @NonNull
  public final RadioButton radioButton9;

  @NonNull
  public final RadioButton radioButton10;

  @NonNull
  public final RadioButton radioButton11;

  /**
   * Three RadioGroups; listeners for checked changes are registered outside this class.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioGroup radioGroup3;

  /**
   * The single RelativeLayout. Its parameter comes right before linearLayout10.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout linearLayout10;

  /**
   * Eight MySeekBars numbered 1 to 8. The eight EditTexts match them in count, but this class
   * links no seek bar to any text field.
   */
  @NonNull
  public final MySeekBar seekBar1;

  @NonNull
  public final MySeekBar seekBar2;

  @NonNull
  public final MySeekBar seekBar3;

  @NonNull
  public final MySeekBar seekBar4;

  @NonNull
  public final MySeekBar seekBar5;

  @NonNull
  public final MySeekBar seekBar6;

  @NonNull
  public final MySeekBar seekBar7;

  @NonNull
  public final MySeekBar seekBar8;

  /**
   * Thirty-two TextViews, textView1 to textView32, form the last block of constructor parameters.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  /**
   * The parameter list follows the field order, except that linearLayout10 sits after
   * relativeLayout. Adding or removing a view means changing the field, the parameter at the same
   * position, the assignment and every caller's argument list together. Otherwise views shift into
   * the wrong fields without a compile error wherever neighbouring types match.
   */
  protected LearnGradeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CardView cardView1, CardView cardView2, CardView cardView3,
      EditText editText1, EditText editText2, EditText editText3, EditText editText4,
      EditText editText5, EditText editText6, EditText editText7, EditText editText8,
      ImageView imageAvatar, ImageView imageBadge, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
      LinearLayout linearLayout9, MyScrollerView scrollerView, RadioButton radioButton1,
      RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4,
      RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7,
      RadioButton radioButton8, RadioButton radioButton9, RadioButton radioButton10,
      RadioButton radioButton11, RadioGroup radioGroup1, RadioGroup radioGroup2,
      RadioGroup radioGroup3, RelativeLayout relativeLayout, LinearLayout linearLayout10,
      MySeekBar seekBar1, MySeekBar seekBar2, MySeekBar seekBar3, MySeekBar seekBar4,
      MySeekBar seekBar5, MySeekBar seekBar6, MySeekBar seekBar7, MySeekBar seekBar8,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, TextView textView14, TextView textView15, TextView textView16,
      TextView textView17, TextView textView18, TextView textView19, TextView textView20,
      TextView textView21, TextView textView22, TextView textView23, TextView textView24,
      TextView textView25, TextView textView26, TextView textView27, TextView textView28,
      TextView textView29, TextView textView30, TextView textView31, TextView textView32) {
    // The component, root view and local field count reach ViewDataBinding before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.editText7 = editText7;
    this.editText8 = editText8;
    this.imageAvatar = imageAvatar;
    this.imageBadge = imageBadge;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.scrollerView = scrollerView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioButton9 = radioButton9;
    this.radioButton10 = radioButton10;
    this.radioButton11 = radioButton11;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.relativeLayout = relativeLayout;
    // linearLayout10 is assigned here, out of numeric order, because its parameter follows
    // relativeLayout.
    this.linearLayout10 = linearLayout10;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.seekBar6 = seekBar6;
    this.seekBar7 = seekBar7;
    this.seekBar8 = seekBar8;
    // textView1 through textView32 are assigned in one unbroken run, matching their parameters.
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
  }

  @NonNull
  public static LearnGradeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and, through the two-argument overload, no
    // parent, so the caller attaches the root, for example as an activity's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearnGradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnGradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.learn_grade_new_activity; every overload here must name this same
    // constant.
    return ViewDataBinding.<LearnGradeActivityBinding>inflateInternal(inflater, R.layout.learn_grade_new_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LearnGradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<LearnGradeActivityBinding>inflateInternal(inflater, R.layout.learn_grade_new_activity, null, false, component);
  }

  public static LearnGradeActivityBinding bind(@NonNull View view) {
    // For an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnGradeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against R.layout.learn_grade_new_activity and casts the result to this type.
    return (LearnGradeActivityBinding)bind(component, view, R.layout.learn_grade_new_activity);
  }
}
