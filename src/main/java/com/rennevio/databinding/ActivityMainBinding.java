/*
 * Holds typed, final references to the views of the activity_main layout, so callers reach them
 * without lookups by id. Each static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind, passing R.layout.activity_main and a binding component, then casts the
 * result to this type. The protected constructor runs the base setup first and then stores each
 * view once. After that, the references cannot be reassigned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Abstract with a protected constructor, so callers obtain instances only through the static
 * factories below.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final TextView textView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * The base call must come first, as Java requires, and receives the root view and
   * _localFieldCount unchanged; each remaining argument is stored in the field of the same name.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout fragmentContainer, Guideline guideline,
      ImageView imageView, LinearLayout layoutFirst, LinearLayout layoutSecond, TextView textView,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.guideline = guideline;
    this.imageView = imageView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.textView = textView;
    this.dividerView = dividerView;
  }

  /**
   * For example, inflate(inflater) calls inflate(inflater, default component), which calls
   * inflateInternal(inflater, R.layout.activity_main, null, false, default component).
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the new view tree comes back detached, and the
    // caller must place getRoot() into a parent itself.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // If root is given but attachToRoot is false, LayoutInflater uses root only to build layout
    // params and leaves the new view unattached.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds over views that already exist instead of inflating new ones, using the default
   * component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which layout's binding to build over the given view; the
    // cast throws ClassCastException if the object returned is of another type.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
