/*
 * Provides typed handles to the views of the home_work_detail_ac layout, along with static
 * factories that inflate the layout or bind an existing root. The handles run from the app bar,
 * coordinator and nested scroll container down to a tab layout, a view pager and a run of numbered
 * labels. The toolbar section is reached through a nested BaseHeaderWhiteBinding instead of direct
 * fields. Every factory resolves a binding component, falling back to
 * DataBindingUtil.getDefaultComponent(), and delegates to inflateInternal or bind keyed by
 * R.layout.home_work_detail_ac, casting the result to this abstract type.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.FixGridLayoutV2;
import com.rennevio.weight.MySlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class HomeWorkDetailAcBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutTeacher;

  @NonNull
  public final ConstraintLayout layoutStudent;

  @NonNull
  public final ConstraintLayout layoutScore;

  @NonNull
  public final ConstraintLayout layoutRank;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final FixGridLayoutV2 gridLayout;

  /**
   * The toolbar's own views live in this nested binding. Access them as includedToolbar followed
   * by that binding's field, not through fields of this class.
   */
  @NonNull
  public final BaseHeaderWhiteBinding includedToolbar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Nothing in this class connects the tab layout to the view pager held below. Any link between
   * them, and the pager's adapter, must be set up by the code that uses this binding.
   */
  @NonNull
  public final MySlidingTabLayout tabLayout;

  /**
   * textLabel1 through textLabel25 are 25 separate fields with no array over them. Code that
   * handles them as a series must name each one, and their meaning comes from the layout, not from
   * the numbers.
   */
  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textLabel5;

  @NonNull
  public final TextView textLabel6;

  @NonNull
  public final TextView textLabel7;

  @NonNull
  public final TextView textLabel8;

  @NonNull
  public final TextView textLabel9;

  @NonNull
  public final TextView textLabel10;

  @NonNull
  public final TextView textLabel11;

  @NonNull
  public final TextView textLabel12;

  @NonNull
  public final TextView textLabel13;

  @NonNull
  public final TextView textLabel14;

  @NonNull
  public final TextView textLabel15;

  @NonNull
  public final TextView textLabel16;

  @NonNull
  public final TextView textLabel17;

  @NonNull
  public final TextView textLabel18;

  @NonNull
  public final TextView textLabel19;

  @NonNull
  public final TextView textLabel20;

  @NonNull
  public final TextView textLabel21;

  @NonNull
  public final TextView textLabel22;

  @NonNull
  public final TextView textLabel23;

  @NonNull
  public final TextView textLabel24;

  @NonNull
  public final TextView textLabel25;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The 46 view and binding arguments are matched to fields purely by position. Many share the
   * TextView type, so reordering two labels in this list would still compile but point fields at
   * the wrong views. Keep the parameter order and the assignment order in step.
   */
  protected HomeWorkDetailAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView textTitle, TextView textSubtitle, ConstraintLayout layoutTop,
      ConstraintLayout layoutInfo, ConstraintLayout layoutTeacher, ConstraintLayout layoutStudent,
      ConstraintLayout layoutScore, ConstraintLayout layoutRank, ConstraintLayout layoutTime,
      FixGridLayoutV2 gridLayout, BaseHeaderWhiteBinding includedToolbar, ImageView imageCover,
      ImageView imageShare, LinearLayout layoutBottom, NestedScrollView scrollContent,
      CoordinatorLayout coordinatorRoot, FrameLayout frameContainer, MySlidingTabLayout tabLayout,
      TextView textLabel1, TextView textLabel2, TextView textLabel3, TextView textLabel4,
      TextView textLabel5, TextView textLabel6, TextView textLabel7, TextView textLabel8,
      TextView textLabel9, TextView textLabel10, TextView textLabel11, TextView textLabel12,
      TextView textLabel13, TextView textLabel14, TextView textLabel15, TextView textLabel16,
      TextView textLabel17, TextView textLabel18, TextView textLabel19, TextView textLabel20,
      TextView textLabel21, TextView textLabel22, TextView textLabel23, TextView textLabel24,
      TextView textLabel25, View dividerBottom, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.layoutTop = layoutTop;
    this.layoutInfo = layoutInfo;
    this.layoutTeacher = layoutTeacher;
    this.layoutStudent = layoutStudent;
    this.layoutScore = layoutScore;
    this.layoutRank = layoutRank;
    this.layoutTime = layoutTime;
    this.gridLayout = gridLayout;
    this.includedToolbar = includedToolbar;
    this.imageCover = imageCover;
    this.imageShare = imageShare;
    this.layoutBottom = layoutBottom;
    this.scrollContent = scrollContent;
    this.coordinatorRoot = coordinatorRoot;
    this.frameContainer = frameContainer;
    this.tabLayout = tabLayout;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel14 = textLabel14;
    this.textLabel15 = textLabel15;
    this.textLabel16 = textLabel16;
    this.textLabel17 = textLabel17;
    this.textLabel18 = textLabel18;
    this.textLabel19 = textLabel19;
    this.textLabel20 = textLabel20;
    this.textLabel21 = textLabel21;
    this.textLabel22 = textLabel22;
    this.textLabel23 = textLabel23;
    this.textLabel24 = textLabel24;
    this.textLabel25 = textLabel25;
    this.dividerBottom = dividerBottom;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomeWorkDetailAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attaching. The root view returned
    // through getRoot() must then be set as content or added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWorkDetailAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the root its layout params without adding
    // it. Passing true adds the view to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeWorkDetailAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((HomeWorkDetailAcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_work_detail_ac, root, attachToRoot, bindingComponent));
  }

  @NonNull
  @Deprecated
  public static HomeWorkDetailAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ((HomeWorkDetailAcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_work_detail_ac, null, false, bindingComponent));
  }

  public static HomeWorkDetailAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWorkDetailAcBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root inflated from home_work_detail_ac, since this layout id tells the
    // library which binding class to build. The one-argument bind overload lands here with the
    // default component.
    return (HomeWorkDetailAcBinding)bind(bindingComponent, view, R.layout.home_work_detail_ac);
  }
}
