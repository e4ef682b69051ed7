/*
 * Abstract binding for the word_check_activity layout. It exposes a FrameLayout container, the
 * nested BaseHeaderBinding of an included header, an image, top and bottom RelativeLayouts, a
 * RecycleViewScroll list, a SeekBar, and four TextViews named for start, end, current and total.
 * Static inflate and bind overloads pass R.layout.word_check_activity to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. They add DataBindingUtil's default
 * component when the caller gives none.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class WordCheckActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Holds the included header's binding rather than a view.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RecycleViewScroll recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTotal;

  /**
   * The eleven view arguments go one-to-one into final fields, so these references cannot be
   * swapped after construction.
   */
  protected WordCheckActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, BaseHeaderBinding header, ImageView imageView,
      RelativeLayout layoutTop, RelativeLayout layoutBottom, RecycleViewScroll recyclerView,
      SeekBar seekBar, TextView tvStart, TextView tvEnd, TextView tvCurrent, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.imageView = imageView;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.tvStart = tvStart;
    this.tvEnd = tvEnd;
    this.tvCurrent = tvCurrent;
    this.tvTotal = tvTotal;
  }

  /**
   * Passes the default component on to the detached inflate below.
   */
  @NonNull
  public static WordCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root; with false it
   * stays detached and root is used only for layout parameters.
   */
  @NonNull
  public static WordCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.word_check_activity, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static WordCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.word_check_activity, null, false, component);
  }

  public static WordCheckActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id to this class.
   */
  @Deprecated
  public static WordCheckActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (WordCheckActivityBinding)bind(component, view, R.layout.word_check_activity);
  }
}
