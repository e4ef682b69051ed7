/*
 * Holds references to views of the mock_score_detail_activity layout in two groups. The
 * constructor receives the non-null group as arguments, such as text views, images, layouts, three
 * scrolling lists, a seek bar and a custom scroller. It then fills a second group itself by
 * calling findViewById on the root for a fixed list of ids. Callers reach an instance only through
 * the static inflate and bind methods, which resolve this layout id to a concrete subclass.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;
import com.rennevio.weight.textfillinview.FillBlankView;

/**
 * Abstract: the subclass that supplies the constructor arguments is chosen by the inflate/bind
 * machinery from R.layout.mock_score_detail_activity.
 */
public abstract class MockScoreDetailActivityBinding extends ViewDataBinding {
  /**
   * Custom fill-in-the-blank view from the app's own widget package.
   */
  @NonNull
  public final FillBlankView fillBlankView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final RelativeLayout relativeLayoutOne;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final RelativeLayout relativeLayoutTwo;

  @NonNull
  public final RelativeLayout relativeLayoutThree;

  /**
   * The three list fields use the app's RecycleViewScroll type, not a plain RecyclerView. Code
   * that needs its extra behaviour must use these fields and not rvComments.
   */
  @NonNull
  public final RecycleViewScroll recycleViewOne;

  @NonNull
  public final RecycleViewScroll recycleViewTwo;

  @NonNull
  public final RecycleViewScroll recycleViewThree;

  /**
   * Despite its name this is a SeekBar, so it accepts user drags as well as showing progress.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final MyScrollerView scrollerView;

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
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textSixteen;

  /**
   * The divider fields are typed as plain View, so only View methods such as visibility are
   * available on them.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * Assignment is by name, but callers must pass the views in exactly this parameter order. For
   * example, relativeLayoutOne sits between layoutThree and layoutFour, so a mix-up among the
   * same-typed LinearLayouts would compile and silently swap views.
   */
  protected MockScoreDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FillBlankView fillBlankView, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, ImageView imageFive, LinearLayout layoutOne,
      LinearLayout layoutTwo, LinearLayout layoutThree, RelativeLayout relativeLayoutOne,
      LinearLayout layoutFour, LinearLayout layoutFive, FrameLayout frameLayout,
      LinearLayout layoutSix, RelativeLayout relativeLayoutTwo, RelativeLayout relativeLayoutThree,
      RecycleViewScroll recycleViewOne, RecycleViewScroll recycleViewTwo,
      RecycleViewScroll recycleViewThree, SeekBar progressBar, MyScrollerView scrollerView,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
      TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen,
      TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen,
      TextView textFifteen, TextView textSixteen, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour) {
    // The super call must come first. All the assignments below, including the findViewById
    // lookups, run after ViewDataBinding has registered the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.fillBlankView = fillBlankView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.relativeLayoutOne = relativeLayoutOne;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.frameLayout = frameLayout;
    this.layoutSix = layoutSix;
    this.relativeLayoutTwo = relativeLayoutTwo;
    this.relativeLayoutThree = relativeLayoutThree;
    this.recycleViewOne = recycleViewOne;
    this.recycleViewTwo = recycleViewTwo;
    this.recycleViewThree = recycleViewThree;
    this.progressBar = progressBar;
    this.scrollerView = scrollerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    // The findViewById lookups search the whole root at construction time, so they see only views
    // present then. Views added to the layout later are not picked up. findViewById returns null
    // when no view with the id exists, which is why these fields carry no @NonNull.
    this.flPopupContainer = _root.findViewById(R.id.fl_popup_container);
    this.ivImage = _root.findViewById(R.id.iv_image);
    this.ivPlay = _root.findViewById(R.id.iv_play);
    this.ivShare = _root.findViewById(R.id.iv_share);
    // The generic findViewById casts to the field's type. If the view with this id were of a
    // different class, the cast would throw here and construction would fail.
    this.ivZoomImage = _root.findViewById(R.id.iv_zoom_image);
    this.llAudio = _root.findViewById(R.id.ll_audio);
    this.llBottom = _root.findViewById(R.id.ll_bottom);
    this.llBottomActions = _root.findViewById(R.id.ll_bottom_actions);
    this.llChoices = _root.findViewById(R.id.ll_choices);
    this.llComments = _root.findViewById(R.id.ll_comments);
    this.llMyAnswer = _root.findViewById(R.id.ll_my_answer);
    this.llScoreDetail = _root.findViewById(R.id.ll_score_detail);
    this.rlImage = _root.findViewById(R.id.rl_image);
    // Typed as RecyclerView, so any RecyclerView subclass with this id, including
    // RecycleViewScroll, satisfies the cast.
    this.rvComments = _root.findViewById(R.id.rv_comments);
    // A second SeekBar, looked up by id, separate from the progressBar field above unless both
    // refer to the same view.
    this.sbAudio = _root.findViewById(R.id.sb_audio);
    this.tvAlgoTag = _root.findViewById(R.id.tv_algo_tag);
    this.tvAnswerText = _root.findViewById(R.id.tv_answer_text);
    this.tvAnswerTime = _root.findViewById(R.id.tv_answer_time);
    this.tvArticle = _root.findViewById(R.id.tv_article);
    this.tvAudioTime = _root.findViewById(R.id.tv_audio_time);
    this.tvDuration = _root.findViewById(R.id.tv_duration);
    this.tvMyAnswerTitle = _root.findViewById(R.id.tv_my_answer_title);
    this.tvNoAnswer = _root.findViewById(R.id.tv_no_answer);
    this.tvPractice = _root.findViewById(R.id.tv_practice);
    this.tvPracticeAgain = _root.findViewById(R.id.tv_practice_again);
    this.tvQuestion = _root.findViewById(R.id.tv_question);
    this.tvQuestionTitle = _root.findViewById(R.id.tv_question_title);
    this.tvScore = _root.findViewById(R.id.tv_score);
    this.tvTopicDetail = _root.findViewById(R.id.tv_topic_detail);
    this.tvWriteComment = _root.findViewById(R.id.tv_write_comment);
    // Typed as plain View, so whatever class the layout uses for this id passes the cast.
    this.viewReadingChoices = _root.findViewById(R.id.view_reading_choices);
  }

  /** The names MockScoreDetailActivity reads these views under (found by id in the same layout). */
  public final FrameLayout flPopupContainer;
  /**
   * Like flPopupContainer above, these final fields are assigned once in the constructor and may
   * hold null.
   */
  public final ImageView ivImage;
  public final ImageView ivPlay;
  public final ImageView ivShare;
  public final ImageView ivZoomImage;
  public final LinearLayout llAudio;
  public final LinearLayout llBottom;
  public final LinearLayout llBottomActions;
  public final LinearLayout llChoices;
  public final LinearLayout llComments;
  public final LinearLayout llMyAnswer;
  public final LinearLayout llScoreDetail;
  public final RelativeLayout rlImage;
  /**
   * Only the RecyclerView API is visible through this field, even if the underlying view is a
   * subclass.
   */
  public final RecyclerView rvComments;
  public final SeekBar sbAudio;
  public final TextView tvAlgoTag;
  public final TextView tvAnswerText;
  public final TextView tvAnswerTime;
  public final TextView tvArticle;
  public final TextView tvAudioTime;
  public final TextView tvDuration;
  public final TextView tvMyAnswerTitle;
  public final TextView tvNoAnswer;
  public final TextView tvPractice;
  public final TextView tvPracticeAgain;
  public final TextView tvQuestion;
  public final TextView tvQuestionTitle;
  public final TextView tvScore;
  public final TextView tvTopicDetail;
  public final TextView tvWriteComment;
  /**
   * Being a bare View, it supports generic operations only, such as visibility, clicks and layout
   * params.
   */
  public final View viewReadingChoices;

  @NonNull
  public static MockScoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, null unless one was set app-wide.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockScoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The activity is expected to hand the returned
    // root to setContentView or a container itself.
    return ViewDataBinding.<MockScoreDetailActivityBinding>inflateInternal(inflater, R.layout.mock_score_detail_activity, null, false, component);
  }

  @NonNull
  public static MockScoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that fills in the default component and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockScoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root gets layout params from the parent but
    // is not added to it.
    return ViewDataBinding.<MockScoreDetailActivityBinding>inflateInternal(inflater, R.layout.mock_score_detail_activity, root, attachToRoot, component);
  }

  public static MockScoreDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockScoreDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast relies on the lookup being keyed by
    // this layout id.
    return (MockScoreDetailActivityBinding)bind(component, view, R.layout.mock_score_detail_activity);
  }
}
