/*
 * Holds fixed references to the views of the loop_detail_activity layout. These are two cards, a
 * row of image views, a scroll container, a bottom bar, a seek bar and a long run of text views.
 * includeToolbar has a binding type of its own rather than a view type. Instances come only from
 * the static inflate overloads or from bind. These chain through
 * DataBindingUtil.getDefaultComponent into the library's inflateInternal or bind, always with
 * R.layout.loop_detail_activity, so the object returned is the binding the library builds for that
 * layout id.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class LoopDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCover;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageFavorite;

  /**
   * Typed as BaseHeaderTransparentBinding, not as a view, so its own members are reached through
   * this field.
   */
  @NonNull
  public final BaseHeaderTransparentBinding includeToolbar;

  @NonNull
  public final ImageView imageLoop;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * The only SeekBar held here; callers reach its progress and listener through this reference.
   */
  @NonNull
  public final SeekBar seekProgress;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textLyricsTitle;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textPublisher;

  @NonNull
  public final TextView textRelease;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textDifficulty;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textRemark;

  /**
   * Arguments are stored purely by position, and fifteen of them share the TextView type. Two
   * swapped TextView arguments still compile but leave, for example, textTime pointing at the view
   * meant for textDuration. The order here must match the field list exactly.
   */
  protected LoopDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCover, CardView cardInfo, ImageView imageBack, ImageView imageShare,
      ImageView imageFavorite, BaseHeaderTransparentBinding includeToolbar, ImageView imageLoop,
      ImageView imageNext, NestedScrollView scrollContent, LinearLayout layoutBottom,
      RelativeLayout layoutRoot, SeekBar seekProgress, TextView textTitle, TextView textArtist,
      TextView textTime, TextView textDuration, TextView textSubtitle, TextView textLyricsTitle,
      TextView textAuthor, TextView textPublisher, TextView textRelease, TextView textCategory,
      TextView textDifficulty, TextView textLevel, TextView textScore, TextView textRemark) {
    // The superclass receives the root and the count of observed local fields before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCover = cardCover;
    this.cardInfo = cardInfo;
    this.imageBack = imageBack;
    this.imageShare = imageShare;
    this.imageFavorite = imageFavorite;
    this.includeToolbar = includeToolbar;
    this.imageLoop = imageLoop;
    this.imageNext = imageNext;
    this.scrollContent = scrollContent;
    this.layoutBottom = layoutBottom;
    this.layoutRoot = layoutRoot;
    this.seekProgress = seekProgress;
    this.textTitle = textTitle;
    this.textArtist = textArtist;
    this.textTime = textTime;
    this.textDuration = textDuration;
    this.textSubtitle = textSubtitle;
    this.textLyricsTitle = textLyricsTitle;
    this.textAuthor = textAuthor;
    this.textPublisher = textPublisher;
    this.textRelease = textRelease;
    this.textCategory = textCategory;
    this.textDifficulty = textDifficulty;
    this.textLevel = textLevel;
    this.textScore = textScore;
    this.textRemark = textRemark;
  }

  @NonNull
  public static LoopDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest entry point: it uses the default component and no parent, ending at the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoopDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, so LayoutInflater rules apply. A non-null root
    // with attachToRoot true adds the tree to root. A null root drops the layout_* attributes of
    // the layout's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoopDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.loop_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoopDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false, whatever the caller
    // later does with the view.
    return inflateInternal(inflater, R.layout.loop_detail_activity, null, false, component);
  }

  public static LoopDetailActivityBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed in is the one this class is built for. The view
    // given should be the root of a loop_detail_activity tree.
    return (LoopDetailActivityBinding)bind(component, view, R.layout.loop_detail_activity);
  }
}
