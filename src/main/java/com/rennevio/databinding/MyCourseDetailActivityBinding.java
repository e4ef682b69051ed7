/*
 * Exposes the views of the my_course_detail_activity layout to the activity that shows it. These
 * include an app bar inside a coordinator layout, a video player, a pull-to-refresh container
 * wrapping a list, and an included toolbar binding. Instances come only from the static inflate
 * and bind methods, which pass this layout id to ViewDataBinding and get back a concrete subclass
 * with every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.weight.MyStandardGSYVideoPlayr;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract; the concrete class is selected from the layout id when inflate or bind runs.
 */
public abstract class MyCourseDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ConstraintLayout constraintLayoutTwo;

  @NonNull
  public final ConstraintLayout constraintLayoutThree;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The list sits in the layout alongside refreshLayout. Refresh and load-more callbacks are set
   * on refreshLayout, while items go through this RecyclerView's adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout from the third-party refresh library; its refresh and load-more listeners
   * are attached by the screen using this binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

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
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * A nested binding for the included base_header layout, not a View. Its own fields reach the
   * toolbar's child views.
   */
  @NonNull
  public final BaseHeaderBinding includedToolbar;

  /**
   * The app's own subclass of a GSY video player. Its playback lifecycle is managed outside this
   * class.
   */
  @NonNull
  public final MyStandardGSYVideoPlayr videoPlayer;

  /**
   * Parameter order differs from field declaration order. layoutOne comes second, and videoPlayer
   * and includedToolbar are interleaved among the images. Callers must follow this order, because
   * several parameters share a type and a swap would still compile.
   */
  protected MyCourseDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout layoutOne,
      CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayoutOne,
      ConstraintLayout constraintLayoutTwo, ConstraintLayout constraintLayoutThree,
      MyStandardGSYVideoPlayr videoPlayer, ImageView imageOne, BaseHeaderBinding includedToolbar,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour, LinearLayout layoutTwo,
      LinearLayout layoutThree, RelativeLayout relativeLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView textSix, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.layoutOne = layoutOne;
    this.coordinatorLayout = coordinatorLayout;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.constraintLayoutThree = constraintLayoutThree;
    this.videoPlayer = videoPlayer;
    this.imageOne = imageOne;
    this.includedToolbar = includedToolbar;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  @NonNull
  public static MyCourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds DataBindingUtil's default component, normally null, and delegates.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as below with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the four-argument overload is declared before the two-argument one, the reverse of the
    // sibling classes. The behaviour matches: only root and attachToRoot differ.
    return ViewDataBinding.<MyCourseDetailActivityBinding>inflateInternal(inflater, R.layout.my_course_detail_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyCourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach yield a detached root whose layout_* attributes are not yet
    // applied.
    return ViewDataBinding.<MyCourseDetailActivityBinding>inflateInternal(inflater, R.layout.my_course_detail_activity, null, false, component);
  }

  public static MyCourseDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCourseDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from my_course_detail_activity; the cast depends on the lookup
    // using this layout id.
    return (MyCourseDetailActivityBinding)bind(component, view, R.layout.my_course_detail_activity);
  }
}
