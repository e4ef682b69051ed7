/*
 * Exposes typed references to the views of the course_fragment_v2 layout, including a nested
 * CourseBaseAdBinding for an included section. Its static factories inflate the layout or attach
 * to an existing root view. Inflation goes through ViewDataBinding.inflateInternal and binding
 * through the protected bind helper, both keyed by R.layout.course_fragment_v2, and the result is
 * cast down to this abstract class. The overloads without a component look up
 * DataBindingUtil.getDefaultComponent() at call time and forward to the deprecated overloads that
 * take one.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class CourseFragmentV2Binding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.ImageView imageBanner;

  @NonNull
  public final android.widget.ImageView imageIcon;

  /**
   * Views inside the included header are not fields of this class. They are reached through this
   * nested binding, as includedHeader followed by one of that binding's own fields.
   */
  @NonNull
  public final CourseBaseAdBinding includedHeader;

  @NonNull
  public final android.widget.ImageView imageCourse;

  @NonNull
  public final android.widget.ImageView imageLive;

  @NonNull
  public final android.widget.ImageView imageMine;

  @NonNull
  public final android.widget.ImageView imageNotice;

  @NonNull
  public final com.rennevio.weight.RecycleViewScroll listCourse;

  @NonNull
  public final com.rennevio.weight.RecycleViewScroll listRecommend;

  @NonNull
  public final com.lihang.ShadowLayout shadowLeft;

  @NonNull
  public final com.lihang.ShadowLayout shadowRight;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final android.widget.TextView textSearch;

  @NonNull
  public final android.widget.TextView textMore;

  @NonNull
  public final android.widget.TextView textHot;

  @NonNull
  public final android.widget.TextView textNew;

  @NonNull
  public final android.widget.TextView textRank;

  @NonNull
  public final android.widget.TextView textCount;

  @NonNull
  public final android.widget.TextView textTag;

  /**
   * The arguments arrive in the same order as the fields are declared, and each is assigned once
   * to a final field. Adding a view to the layout means adding a parameter here and a matching
   * field, kept in the same position.
   */
  protected CourseFragmentV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, androidx.constraintlayout.widget.Guideline guideline,
      android.widget.ImageView imageBanner, android.widget.ImageView imageIcon,
      CourseBaseAdBinding includedHeader, android.widget.ImageView imageCourse,
      android.widget.ImageView imageLive, android.widget.ImageView imageMine,
      android.widget.ImageView imageNotice,
      com.rennevio.weight.RecycleViewScroll listCourse,
      com.rennevio.weight.RecycleViewScroll listRecommend,
      com.lihang.ShadowLayout shadowLeft, com.lihang.ShadowLayout shadowRight, CardView cardSearch,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.TextView textTitle, android.widget.TextView textSearch,
      android.widget.TextView textMore, android.widget.TextView textHot,
      android.widget.TextView textNew, android.widget.TextView textRank,
      android.widget.TextView textCount, android.widget.TextView textTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageBanner = imageBanner;
    this.imageIcon = imageIcon;
    this.includedHeader = includedHeader;
    this.imageCourse = imageCourse;
    this.imageLive = imageLive;
    this.imageMine = imageMine;
    this.imageNotice = imageNotice;
    this.listCourse = listCourse;
    this.listRecommend = listRecommend;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.cardSearch = cardSearch;
    this.refreshLayout = refreshLayout;
    this.textTitle = textTitle;
    this.textSearch = textSearch;
    this.textMore = textMore;
    this.textHot = textHot;
    this.textNew = textNew;
    this.textRank = textRank;
    this.textCount = textCount;
    this.textTag = textTag;
  }

  @NonNull
  public static CourseFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortest entry point. It takes the default component and inflates with no parent
    // and without attaching. The caller then places the returned root view, for example through
    // getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a container with attachToRoot false gives the root layout params from that container
    // while leaving the adding of the view to whoever owns it. Passing true adds it immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((CourseFragmentV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.course_fragment_v2, root, attachToRoot, bindingComponent));
  }

  @NonNull
  @Deprecated
  public static CourseFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ((CourseFragmentV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.course_fragment_v2, null, false, bindingComponent));
  }

  public static CourseFragmentV2Binding bind(@NonNull View view) {
    // Uses the default component. The view passed in should come from inflating
    // course_fragment_v2.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseFragmentV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (CourseFragmentV2Binding)bind(bindingComponent, view, R.layout.course_fragment_v2);
  }
}
