/*
 * Exposes the views of the follow_read_base layout as final fields and creates the binding through
 * static inflate and bind factories. Every factory funnels into ViewDataBinding with
 * R.layout.follow_read_base, filling in DataBindingUtil's default component when none is passed.
 * Alongside plain views, the binding holds a nested binding object for an included layout and a
 * MySeekBar instance, both set once in the constructor. Callers read the fields only after a
 * factory has returned.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.MySeekBar;

/**
 * Abstract with a protected constructor, so the static methods below are the way to obtain an
 * instance.
 */
public abstract class FollowReadBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  /**
   * A binding for an included layout rather than a single view; its own fields give access to that
   * layout's views.
   */
  @NonNull
  public final FollowTagBinding includedToolbar;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * Typed as MySeekBar rather than a framework widget, so callers can use that class's own members
   * without a cast.
   */
  @NonNull
  public final MySeekBar progressSeekBar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * Java requires the super call to come first; it passes the root and _localFieldCount to
   * ViewDataBinding. The other twelve arguments, including the nested binding, are stored
   * one-to-one in same-named final fields.
   */
  protected FollowReadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameFirst, FrameLayout frameSecond, FrameLayout frameThird,
      FollowTagBinding includedToolbar, ImageView imageFirst, ImageView imageSecond,
      RelativeLayout containerLayout, MySeekBar progressSeekBar, TextView textFirst,
      TextView textSecond, TextView textThird, TextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.includedToolbar = includedToolbar;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.containerLayout = containerLayout;
    this.progressSeekBar = progressSeekBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @NonNull
  public static FollowReadBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The chain is inflate(inflater), then inflate(inflater, default component), then
    // inflateInternal with a null root and attachToRoot false, so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowReadBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Deprecated, but still the terminal step for the one-argument form; a caller passing its own
    // component changes only the component given to inflateInternal.
    return (FollowReadBaseBinding)inflateInternal(inflater, R.layout.follow_read_base, null, false, bindingComponent);
  }

  @NonNull
  public static FollowReadBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowReadBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passing attachToRoot true adds the inflated tree to root; with false, root only supplies
    // layout params.
    return (FollowReadBaseBinding)inflateInternal(inflater, R.layout.follow_read_base, root, attachToRoot, bindingComponent);
  }

  /**
   * Used when the follow_read_base views already exist, for example after another inflater built
   * them.
   */
  public static FollowReadBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowReadBaseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Hands the view and layout id to ViewDataBinding.bind and casts the result to this type; any
    // mismatch surfaces as ClassCastException at the cast.
    return (FollowReadBaseBinding)bind(bindingComponent, view, R.layout.follow_read_base);
  }
}
