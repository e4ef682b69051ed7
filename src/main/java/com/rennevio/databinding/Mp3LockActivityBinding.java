/*
 * Holds fixed references to the views of the mp3_lock_activity layout. These are a root row,
 * several text views, three image views, a ScrollView and two of the app's own widgets,
 * SildingFinishLayout and CustomTextView. Each static inflate overload or bind call funnels into
 * the data binding library's inflateInternal or bind with R.layout.mp3_lock_activity. The returned
 * object is the concrete binding the library builds for that layout.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.CustomTextView;
import com.rennevio.weight.SildingFinishLayout;

public abstract class Mp3LockActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imagePlay;

  /**
   * Declared with the app's own SildingFinishLayout type, so callers reach that class's methods
   * without a cast.
   */
  @NonNull
  public final SildingFinishLayout layoutSwipe;

  @NonNull
  public final TextView textHint;

  /**
   * Declared as CustomTextView rather than plain TextView, so its extra members are callable
   * directly.
   */
  @NonNull
  public final CustomTextView textContent;

  @NonNull
  public final ScrollView scrollContent;

  /**
   * All twelve views are assigned by position, and five of them share the TextView type. Swapping
   * two of those still compiles but binds the wrong views, so the argument order must follow the
   * field list.
   */
  protected Mp3LockActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, TextView textTitle, TextView textTime, TextView textDuration,
      TextView textProgress, ImageView imageBack, ImageView imageCover, ImageView imagePlay,
      SildingFinishLayout layoutSwipe, TextView textHint, CustomTextView textContent,
      ScrollView scrollContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.textTitle = textTitle;
    this.textTime = textTime;
    this.textDuration = textDuration;
    this.textProgress = textProgress;
    this.imageBack = imageBack;
    this.imageCover = imageCover;
    this.imagePlay = imagePlay;
    this.layoutSwipe = layoutSwipe;
    this.textHint = textHint;
    this.textContent = textContent;
    this.scrollContent = scrollContent;
  }

  @NonNull
  public static Mp3LockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and ends at the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Mp3LockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. A null root means the layout's root keeps no
    // layout_* attributes until it is added to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Mp3LockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.mp3_lock_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Mp3LockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, with a null parent and attachToRoot false.
    return inflateInternal(inflater, R.layout.mp3_lock_activity, null, false, component);
  }

  public static Mp3LockActivityBinding bind(@NonNull View view) {
    // Wraps a tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Mp3LockActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so the view should be the root of an
    // mp3_lock_activity tree for the cast to hold.
    return (Mp3LockActivityBinding)bind(component, view, R.layout.mp3_lock_activity);
  }
}
