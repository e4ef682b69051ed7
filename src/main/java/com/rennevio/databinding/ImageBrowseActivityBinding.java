/*
 * Gives typed access to the single MultiTouchViewPager of the image_browse_activity layout. The
 * constructor stores it in a final field. The static inflate and bind overloads create an instance
 * from a new inflation or from an existing view of the layout. The overloads without a component
 * supply DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.viewpager.MultiTouchViewPager;

public abstract class ImageBrowseActivityBinding extends ViewDataBinding {
  /**
   * The pager is typed as MultiTouchViewPager, so its own methods are reachable without casting
   * from a plain ViewPager or View.
   */
  @NonNull
  public final MultiTouchViewPager imagePager;

  /**
   * Java requires the superclass to be set up first. The pager reference is then stored once and
   * never changed.
   */
  protected ImageBrowseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiTouchViewPager imagePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePager = imagePager;
  }

  @NonNull
  public static ImageBrowseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and the root's layout_ attributes are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageBrowseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root can be null; with a null root the result is the same as the one-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageBrowseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ImageBrowseActivityBinding>inflateInternal(inflater, R.layout.image_browse_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImageBrowseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageBrowseActivityBinding>inflateInternal(inflater, R.layout.image_browse_activity, null, false, component);
  }

  public static ImageBrowseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageBrowseActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an image_browse_activity inflation. If another binding type is
    // returned, the cast throws ClassCastException.
    return (ImageBrowseActivityBinding)bind(component, view, R.layout.image_browse_activity);
  }
}
