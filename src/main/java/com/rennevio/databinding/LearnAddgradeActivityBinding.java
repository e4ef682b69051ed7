/*
 * Holds the views of the learn_addgrade_activity layout as separate final fields: a submit Button,
 * a CardView, gradeSelect, three ImageViews, thirteen LinearLayouts, five RadioButtons, two
 * RadioGroups, a RelativeLayout and fifteen TextViews. The numbered views are separate members
 * rather than arrays, so code that treats them as a set must name each one. Instances come from
 * the static inflate and bind overloads, which reach ViewDataBinding with
 * R.layout.learn_addgrade_activity. Those overloads use DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class LearnAddgradeActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView gradeCard;

  @NonNull
  public final BaseHeaderWhiteBinding gradeSelect;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final LinearLayout gradeLayout1;

  @NonNull
  public final LinearLayout gradeLayout2;

  @NonNull
  public final LinearLayout gradeLayout3;

  @NonNull
  public final LinearLayout gradeLayout4;

  @NonNull
  public final LinearLayout gradeLayout5;

  @NonNull
  public final LinearLayout gradeLayout6;

  @NonNull
  public final LinearLayout gradeLayout7;

  @NonNull
  public final LinearLayout gradeLayout8;

  @NonNull
  public final LinearLayout gradeLayout9;

  @NonNull
  public final LinearLayout gradeLayout10;

  @NonNull
  public final LinearLayout subjectLayout1;

  @NonNull
  public final LinearLayout subjectLayout2;

  @NonNull
  public final LinearLayout subjectLayout3;

  /**
   * gradeRadio1 to gradeRadio5 are fields independent of typeGroup and levelGroup. Which group, if
   * any, each button sits in is decided by the layout, not here.
   */
  @NonNull
  public final RadioButton gradeRadio1;

  @NonNull
  public final RadioButton gradeRadio2;

  @NonNull
  public final RadioButton gradeRadio3;

  @NonNull
  public final RadioButton gradeRadio4;

  @NonNull
  public final RadioButton gradeRadio5;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final RadioGroup levelGroup;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView gradeText1;

  @NonNull
  public final TextView gradeText2;

  @NonNull
  public final TextView gradeText3;

  @NonNull
  public final TextView gradeText4;

  @NonNull
  public final TextView gradeText5;

  @NonNull
  public final TextView gradeText6;

  @NonNull
  public final TextView gradeText7;

  @NonNull
  public final TextView gradeText8;

  @NonNull
  public final TextView gradeText9;

  @NonNull
  public final TextView gradeText10;

  @NonNull
  public final TextView gradeText11;

  @NonNull
  public final TextView gradeText12;

  @NonNull
  public final TextView gradeText13;

  @NonNull
  public final TextView gradeText14;

  @NonNull
  public final TextView gradeText15;

  /**
   * The 42 view parameters are matched to fields purely by position, and many share a type:
   * thirteen LinearLayouts, fifteen TextViews, five RadioButtons. A shifted argument still
   * compiles but binds, for example, the gradeText3 field to the view meant for gradeText4.
   */
  protected LearnAddgradeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CardView gradeCard, BaseHeaderWhiteBinding gradeSelect,
      ImageView backImage, ImageView closeImage, ImageView helpImage, LinearLayout gradeLayout1,
      LinearLayout gradeLayout2, LinearLayout gradeLayout3, LinearLayout gradeLayout4,
      LinearLayout gradeLayout5, LinearLayout gradeLayout6, LinearLayout gradeLayout7,
      LinearLayout gradeLayout8, LinearLayout gradeLayout9, LinearLayout gradeLayout10,
      LinearLayout subjectLayout1, LinearLayout subjectLayout2, LinearLayout subjectLayout3,
      RadioButton gradeRadio1, RadioButton gradeRadio2, RadioButton gradeRadio3,
      RadioButton gradeRadio4, RadioButton gradeRadio5, RadioGroup typeGroup, RadioGroup levelGroup,
      RelativeLayout headerLayout, TextView gradeText1, TextView gradeText2, TextView gradeText3,
      TextView gradeText4, TextView gradeText5, TextView gradeText6, TextView gradeText7,
      TextView gradeText8, TextView gradeText9, TextView gradeText10, TextView gradeText11,
      TextView gradeText12, TextView gradeText13, TextView gradeText14, TextView gradeText15) {
    // Runs first, as Java requires. _localFieldCount sizes the base class's observer table for
    // observable local fields and is separate from the 42 views.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once in this constructor. A new field needs both a
    // parameter and an assignment, or the class fails to compile.
    this.submitButton = submitButton;
    this.gradeCard = gradeCard;
    this.gradeSelect = gradeSelect;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.helpImage = helpImage;
    this.gradeLayout1 = gradeLayout1;
    this.gradeLayout2 = gradeLayout2;
    this.gradeLayout3 = gradeLayout3;
    this.gradeLayout4 = gradeLayout4;
    this.gradeLayout5 = gradeLayout5;
    this.gradeLayout6 = gradeLayout6;
    this.gradeLayout7 = gradeLayout7;
    this.gradeLayout8 = gradeLayout8;
    this.gradeLayout9 = gradeLayout9;
    this.gradeLayout10 = gradeLayout10;
    this.subjectLayout1 = subjectLayout1;
    this.subjectLayout2 = subjectLayout2;
    this.subjectLayout3 = subjectLayout3;
    this.gradeRadio1 = gradeRadio1;
    this.gradeRadio2 = gradeRadio2;
    this.gradeRadio3 = gradeRadio3;
    this.gradeRadio4 = gradeRadio4;
    this.gradeRadio5 = gradeRadio5;
    this.typeGroup = typeGroup;
    this.levelGroup = levelGroup;
    this.headerLayout = headerLayout;
    this.gradeText1 = gradeText1;
    this.gradeText2 = gradeText2;
    this.gradeText3 = gradeText3;
    this.gradeText4 = gradeText4;
    this.gradeText5 = gradeText5;
    this.gradeText6 = gradeText6;
    this.gradeText7 = gradeText7;
    this.gradeText8 = gradeText8;
    this.gradeText9 = gradeText9;
    this.gradeText10 = gradeText10;
    this.gradeText11 = gradeText11;
    this.gradeText12 = gradeText12;
    this.gradeText13 = gradeText13;
    this.gradeText14 = gradeText14;
    this.gradeText15 = gradeText15;
  }

  @NonNull
  public static LearnAddgradeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which stays null unless the app installs one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnAddgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is detached. Layout_ attributes on the layout's
    // root have no effect, because no parent generated layout parameters from them.
    return ViewDataBinding.<LearnAddgradeActivityBinding>inflateInternal(inflater, R.layout.learn_addgrade_activity, null, false, component);
  }

  @NonNull
  public static LearnAddgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is nullable. When it is null, attachToRoot has no effect and the result matches the
    // one-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnAddgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added under root, but the returned binding
    // still refers to the layout's own views.
    return ViewDataBinding.<LearnAddgradeActivityBinding>inflateInternal(inflater, R.layout.learn_addgrade_activity, root, attachToRoot, component);
  }

  public static LearnAddgradeActivityBinding bind(@NonNull View view) {
    // bind reuses an already inflated hierarchy instead of inflating. view must be the root of
    // learn_addgrade_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnAddgradeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding from the layout id and returns it as ViewDataBinding. The cast
    // narrows it back to this type.
    return (LearnAddgradeActivityBinding) ViewDataBinding.bind(component, view, R.layout.learn_addgrade_activity);
  }
}
