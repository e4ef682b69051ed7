/*
 * Holds fixed references to the views of the sass_main_ac layout. These are a ConstraintLayout, a
 * header binding, a background image and a tab row. It also holds the app's own MyScrollerView,
 * RecycleViewScroll and MySlidingTabLayout, four text views and a ViewPager. Callers obtain an
 * instance from the inflate overloads or from bind. All of these pass R.layout.sass_main_ac to the
 * data binding library, so the object returned is the concrete binding it builds for that layout.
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
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;

public abstract class SassMainAcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Typed as a separate binding class, not a view, so that binding's own fields are reached
   * through it.
   */
  @NonNull
  public final BaseHeaderTransparentBinding includeToolbar;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final LinearLayout layoutTabs;

  /**
   * Uses the app's own scroller and recycler types, so their methods are available without
   * casting.
   */
  @NonNull
  public final MyScrollerView scrollerView;

  @NonNull
  public final RecycleViewScroll recyclerScroll;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final TextView textDownload;

  @NonNull
  public final TextView textUpload;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views are stored purely by position. Four TextView arguments are adjacent, so swapping any two
   * still compiles but wires the wrong text view into a field.
   */
  protected SassMainAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, BaseHeaderTransparentBinding includeToolbar,
      ImageView imageBackground, LinearLayout layoutTabs, MyScrollerView scrollerView,
      RecycleViewScroll recyclerScroll, MySlidingTabLayout tabLayout, TextView textDownload,
      TextView textUpload, TextView textHeader, TextView textEmpty, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.includeToolbar = includeToolbar;
    this.imageBackground = imageBackground;
    this.layoutTabs = layoutTabs;
    this.scrollerView = scrollerView;
    this.recyclerScroll = recyclerScroll;
    this.tabLayout = tabLayout;
    this.textDownload = textDownload;
    this.textUpload = textUpload;
    this.textHeader = textHeader;
    this.textEmpty = textEmpty;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SassMainAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and goes through the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SassMainAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through. With a null root the layout's root keeps no
    // layout_* attributes until it is added to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SassMainAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.sass_main_ac, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SassMainAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, returning a detached tree.
    return inflateInternal(inflater, R.layout.sass_main_ac, null, false, component);
  }

  public static SassMainAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SassMainAcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.sass_main_ac selecting this binding, so the view passed in
    // should be the root of such a tree.
    return (SassMainAcBinding)bind(component, view, R.layout.sass_main_ac);
  }
}
