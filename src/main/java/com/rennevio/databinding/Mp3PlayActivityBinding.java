/*
 * Declares the view references of the mp3_play_activity layout and the static entry points that
 * inflate or bind that layout. The class is abstract: inflateInternal and bind return whatever
 * concrete binding data binding picks for the layout, and each factory casts it back to this type.
 * The one-argument forms fetch the default component from DataBindingUtil and delegate to the
 * component-taking forms, so all inflation goes through inflateInternal with the same layout id.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

public abstract class Mp3PlayActivityBinding extends ViewDataBinding {
  @NonNull
  public final CollectionLayoutBinding playHeader;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlLyrics;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final SeekBar seekBarProgress;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvLyrics;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View viewDivider;

  /**
   * A subclass passes these by position, so many same-typed neighbours (seven ImageViews, five
   * RelativeLayouts, twelve TextViews) would still compile if swapped, but would store views in
   * the wrong fields.
   */
  protected Mp3PlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollectionLayoutBinding playHeader, ImageView ivPrevious, ImageView ivPlay,
      ImageView ivNext, ImageView ivMode, ImageView ivList, ImageView ivFavorite,
      ImageView ivDownload, LinearLayout llControls, LinearLayout llContent,
      RelativeLayout rlTitle, RelativeLayout rlCover, RelativeLayout rlProgress,
      RelativeLayout rlLyrics, RelativeLayout rlBottom, RecyclerView rvPlaylist, SeekBar seekBarProgress,
      ScrollView svContent, TextView tvTitle, TextView tvArtist, TextView tvAlbum,
      TextView tvCurrentTime, TextView tvRemaining, TextView tvTotalTime, TextView tvSpeed,
      TextView tvMode, TextView tvLyrics, TextView tvPrevious, TextView tvNext,
      TextView tvPlayCount, TextView tvDuration, View viewDivider) {
    // _localFieldCount sizes the table of observable fields the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.playHeader = playHeader;
    this.ivPrevious = ivPrevious;
    this.ivPlay = ivPlay;
    this.ivNext = ivNext;
    this.ivMode = ivMode;
    this.ivList = ivList;
    this.ivFavorite = ivFavorite;
    this.ivDownload = ivDownload;
    this.llControls = llControls;
    this.llContent = llContent;
    this.rlTitle = rlTitle;
    this.rlCover = rlCover;
    this.rlProgress = rlProgress;
    this.rlLyrics = rlLyrics;
    this.rlBottom = rlBottom;
    this.rvPlaylist = rvPlaylist;
    this.seekBarProgress = seekBarProgress;
    this.svContent = svContent;
    this.tvTitle = tvTitle;
    this.tvArtist = tvArtist;
    this.tvAlbum = tvAlbum;
    this.tvCurrentTime = tvCurrentTime;
    this.tvRemaining = tvRemaining;
    this.tvTotalTime = tvTotalTime;
    this.tvSpeed = tvSpeed;
    this.tvMode = tvMode;
    this.tvLyrics = tvLyrics;
    this.tvPrevious = tvPrevious;
    this.tvNext = tvNext;
    this.tvPlayCount = tvPlayCount;
    this.tvDuration = tvDuration;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static Mp3PlayActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root are not applied until the
    // view is added to a container.
    return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Mp3PlayActivityBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent during inflation; with false, parent
    // only supplies layout params.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Mp3PlayActivityBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast throws ClassCastException if this layout id resolves to a binding of another type.
    return (Mp3PlayActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mp3_play_activity, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static Mp3PlayActivityBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Mp3PlayActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mp3_play_activity, null, false, component);
  }

  /**
   * Passes this layout's id to bind, so the view should be the root of an inflated
   * mp3_play_activity layout.
   */
  public static Mp3PlayActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Mp3PlayActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (Mp3PlayActivityBinding)ViewDataBinding.bind(component, view, R.layout.mp3_play_activity);
  }
}
