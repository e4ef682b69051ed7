/*
 * Collects typed references to the 43 members of the learning_grade_v3_detail_ac layout. These
 * include constraint and flexbox containers, eight LinearLayout rows, twenty-four TextViews, an
 * ObservableScrollView, a RecycleViewScroll, a MySlidingTabLayout, a CustomViewPager and a nested
 * header binding. Subclasses supply every reference through one protected constructor, which
 * copies each into a final field. The static inflate and bind overloads build the binding from
 * R.layout.learning_grade_v3_detail_ac, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.rennevio.weight.viewpager.CustomViewPager;
import com.google.android.flexbox.FlexboxLayout;

public abstract class LearningGradeV3DetailAcBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final FlexboxLayout flexTags;

  @NonNull
  public final FlexboxLayout flexLabels;

  /**
   * header is a BaseHeaderWhiteBinding, a binding object rather than a view, so its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final BaseHeaderWhiteBinding header;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutRow3;

  @NonNull
  public final LinearLayout layoutRow4;

  @NonNull
  public final LinearLayout layoutRow5;

  @NonNull
  public final LinearLayout layoutRow6;

  @NonNull
  public final LinearLayout layoutRow7;

  /**
   * scrollView is passed between layoutRow7 and layoutRow8, not after the rows. A subclass that
   * lists the eight rows together would hand a LinearLayout where an ObservableScrollView is
   * expected, and the call would not compile.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final LinearLayout layoutRow8;

  @NonNull
  public final RecycleViewScroll recycleView;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  /**
   * This field begins a run of 24 TextViews, textTitle through textExtraSix, filled from
   * consecutive constructor parameters.
   */
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textGrade;

  @NonNull
  public final TextView textTeacher;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textExtraOne;

  @NonNull
  public final TextView textExtraTwo;

  @NonNull
  public final TextView textExtraThree;

  @NonNull
  public final TextView textExtraFour;

  @NonNull
  public final TextView textExtraFive;

  @NonNull
  public final TextView textExtraSix;

  @NonNull
  public final CustomViewPager pager;

  /**
   * Parameters must arrive in exactly this order. Twenty-four of them are TextView and eight are
   * LinearLayout, so swapping two of the same type still compiles but leaves a field pointing at
   * the wrong view.
   */
  protected LearningGradeV3DetailAcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutTop, ConstraintLayout layoutMiddle,
      ConstraintLayout layoutBottom, FlexboxLayout flexTags, FlexboxLayout flexLabels,
      BaseHeaderWhiteBinding header, ImageView imageCover, LinearLayout layoutRow1,
      LinearLayout layoutRow2, LinearLayout layoutRow3, LinearLayout layoutRow4,
      LinearLayout layoutRow5, LinearLayout layoutRow6, LinearLayout layoutRow7,
      ObservableScrollView scrollView, LinearLayout layoutRow8, RecycleViewScroll recycleView,
      MySlidingTabLayout tabLayout, TextView textTitle, TextView textSubtitle, TextView textScore,
      TextView textGrade, TextView textTeacher, TextView textDate, TextView textStatus,
      TextView textCount, TextView textRank, TextView textTime, TextView textPrice,
      TextView textTag, TextView textDesc, TextView textNote, TextView textTip, TextView textHint,
      TextView textMore, TextView textAction, TextView textExtraOne, TextView textExtraTwo,
      TextView textExtraThree, TextView textExtraFour, TextView textExtraFive, TextView textExtraSix,
      CustomViewPager pager) {
    // The superclass call has to come first in Java; it records the root view and the local field
    // count used by ViewDataBinding before any of the 43 fields is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.flexTags = flexTags;
    this.flexLabels = flexLabels;
    this.header = header;
    this.imageCover = imageCover;
    this.layoutRow1 = layoutRow1;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.layoutRow4 = layoutRow4;
    this.layoutRow5 = layoutRow5;
    this.layoutRow6 = layoutRow6;
    this.layoutRow7 = layoutRow7;
    this.scrollView = scrollView;
    this.layoutRow8 = layoutRow8;
    this.recycleView = recycleView;
    this.tabLayout = tabLayout;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textScore = textScore;
    this.textGrade = textGrade;
    this.textTeacher = textTeacher;
    this.textDate = textDate;
    this.textStatus = textStatus;
    this.textCount = textCount;
    this.textRank = textRank;
    this.textTime = textTime;
    this.textPrice = textPrice;
    this.textTag = textTag;
    this.textDesc = textDesc;
    this.textNote = textNote;
    this.textTip = textTip;
    this.textHint = textHint;
    this.textMore = textMore;
    this.textAction = textAction;
    this.textExtraOne = textExtraOne;
    this.textExtraTwo = textExtraTwo;
    this.textExtraThree = textExtraThree;
    this.textExtraFour = textExtraFour;
    this.textExtraFive = textExtraFive;
    this.textExtraSix = textExtraSix;
    this.pager = pager;
  }

  @NonNull
  public static LearningGradeV3DetailAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads reach inflateInternal, and this one only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearningGradeV3DetailAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends the inflated layout its parameters, and the layout is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.learning_grade_v3_detail_ac, root, attachToRoot, component);
  }

  @NonNull
  public static LearningGradeV3DetailAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearningGradeV3DetailAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false give a detached root view with no layout parameters from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.learning_grade_v3_detail_ac, null, false, component);
  }

  public static LearningGradeV3DetailAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearningGradeV3DetailAcBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns ViewDataBinding, so this downcast throws ClassCastException when the binding
    // created for this layout is of another type.
    return (LearningGradeV3DetailAcBinding)bind(component, view, R.layout.learning_grade_v3_detail_ac);
  }
}
