/*
 * Gives typed access to the views of the follow_sentence_activity layout. Four of its fields are
 * nested binding objects (FollowButtonBaseBinding, InputBaseLayoutBinding, FollowReadBaseBinding,
 * BaseHeaderBinding) rather than views. Instances come from the static factories: bind attaches to
 * an existing view, and inflate builds a new hierarchy. The overloads without a component fill in
 * DataBindingUtil's default one and forward to the deprecated variants, which call ViewDataBinding
 * with the layout id. Every field is final and set once by the protected constructor.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public abstract class FollowSentenceActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This field and the three after it are binding objects, so their views are reached as members
   * of each one, not directly.
   */
  @NonNull
  public final FollowButtonBaseBinding collapsingHeader;

  @NonNull
  public final InputBaseLayoutBinding banner;

  @NonNull
  public final FollowReadBaseBinding tabBar;

  @NonNull
  public final BaseHeaderBinding titleBar;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final MySlidingTabLayout slidingTabs;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tabOneText;

  @NonNull
  public final TextView tabTwoText;

  @NonNull
  public final TextView tabThreeText;

  @NonNull
  public final TextView tabFourText;

  @NonNull
  public final ViewPager pager;

  /**
   * Arguments are matched to fields purely by position. Two arguments of the same type, such as
   * the four tab TextViews, can be swapped without a compile error.
   */
  protected FollowSentenceActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator,
      FrameLayout contentFrame, FollowButtonBaseBinding collapsingHeader,
      InputBaseLayoutBinding banner, FollowReadBaseBinding tabBar, BaseHeaderBinding titleBar,
      ImageView backView, RelativeLayout searchLayout, MySlidingTabLayout slidingTabs,
      SmartRefreshLayout refreshLayout, TextView tabOneText, TextView tabTwoText,
      TextView tabThreeText, TextView tabFourText, ViewPager pager) {
    // ViewDataBinding receives the component, root and field count first, as Java requires the
    // super call before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.contentFrame = contentFrame;
    this.collapsingHeader = collapsingHeader;
    this.banner = banner;
    this.tabBar = tabBar;
    this.titleBar = titleBar;
    this.backView = backView;
    this.searchLayout = searchLayout;
    this.slidingTabs = slidingTabs;
    this.refreshLayout = refreshLayout;
    this.tabOneText = tabOneText;
    this.tabTwoText = tabTwoText;
    this.tabThreeText = tabThreeText;
    this.tabFourText = tabFourText;
    this.pager = pager;
  }

  public static FollowSentenceActivityBinding bind(@NonNull View view) {
    // getDefaultComponent returns whatever component was last set as the default, or null when
    // none was set, and that value flows into the deprecated overload.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static FollowSentenceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FollowSentenceActivityBinding)bind(component, view, R.layout.follow_sentence_activity);
  }

  @NonNull
  public static FollowSentenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowSentenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and fills in only the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FollowSentenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into the given parent and returns its binding, which
    // is cast here to this class.
    return (FollowSentenceActivityBinding)inflateInternal(inflater, R.layout.follow_sentence_activity, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FollowSentenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FollowSentenceActivityBinding)inflateInternal(inflater, R.layout.follow_sentence_activity, null, false, component);
  }
}
