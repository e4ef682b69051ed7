/*
 * Exposes typed references to the views of R.layout.loop_answer_detail_activity: text views,
 * images, linear, relative and frame layouts, RecycleViewScroll lists, a SeekBar, a MyScrollerView
 * and a FillBlankView. Instances come from the static factories. The overloads without a component
 * fetch DataBindingUtil's default component and delegate. The component-taking ones call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and cast the result
 * to this abstract type. The constructor does no view lookup itself; it receives every view from a
 * subclass and stores it in a final field.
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

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;
import com.rennevio.weight.textfillinview.FillBlankView;

public abstract class LoopAnswerDetailActivityBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout answerLayout;

  /**
   * Typed as the project's RecycleViewScroll, so callers reach that class's methods without
   * casting; historyList and optionList share the type.
   */
  @NonNull
  public final RecycleViewScroll answerList;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FillBlankView fillBlankView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final RecycleViewScroll historyList;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView labelText;

  /**
   * A platform SeekBar; nothing here sets its range or listener, so that is left to callers.
   */
  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final RecycleViewScroll optionList;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final MyScrollerView scrollView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final RelativeLayout wordLayout;

  /**
   * Parameters follow their own order, grouped loosely by view type and unlike the field order.
   * Fifteen TextViews, for example, come in a row, so swapping two of them still compiles but
   * wires each field to the wrong view; subclasses must follow this exact order.
   */
  protected LoopAnswerDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FillBlankView fillBlankView, ImageView leftImage,
      ImageView closeImage, ImageView playImage, ImageView rightImage, ImageView tipImage,
      LinearLayout bottomLayout, LinearLayout answerLayout, LinearLayout contentLayout,
      RelativeLayout progressLayout, LinearLayout optionLayout, LinearLayout resultLayout,
      FrameLayout videoContainer, RelativeLayout titleLayout, RelativeLayout cardLayout,
      RelativeLayout wordLayout, RecycleViewScroll answerList, RecycleViewScroll historyList,
      RecycleViewScroll optionList, SeekBar progressSeekBar, MyScrollerView scrollView,
      TextView answerText, TextView contentText, TextView countText, TextView dateText,
      TextView hintText, TextView labelText, TextView nameText, TextView noteText,
      TextView questionText, TextView resultText, TextView scoreText, TextView subtitleText,
      TextView tipText, TextView timeText, TextView titleText, View bottomDivider,
      View leftDivider, View rightDivider, View topDivider) {
    // The superclass records the root and observed-field count before any field is assigned; the
    // assignments just copy each argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomDivider = bottomDivider;
    this.answerLayout = answerLayout;
    this.answerList = answerList;
    this.answerText = answerText;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.countText = countText;
    this.dateText = dateText;
    this.fillBlankView = fillBlankView;
    this.leftImage = leftImage;
    this.leftDivider = leftDivider;
    this.historyList = historyList;
    this.hintText = hintText;
    this.closeImage = closeImage;
    this.labelText = labelText;
    this.progressSeekBar = progressSeekBar;
    this.progressLayout = progressLayout;
    this.nameText = nameText;
    this.noteText = noteText;
    this.optionLayout = optionLayout;
    this.optionList = optionList;
    this.playImage = playImage;
    this.questionText = questionText;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.rightImage = rightImage;
    this.rightDivider = rightDivider;
    this.scrollView = scrollView;
    this.scoreText = scoreText;
    this.subtitleText = subtitleText;
    this.tipImage = tipImage;
    this.tipText = tipText;
    this.timeText = timeText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.cardLayout = cardLayout;
    this.videoContainer = videoContainer;
    this.wordLayout = wordLayout;
  }

  @NonNull
  public static LoopAnswerDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoopAnswerDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the view is added to it, otherwise root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopAnswerDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LoopAnswerDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.loop_answer_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoopAnswerDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout's root element gets no layout parameters generated
    // from one.
    return (LoopAnswerDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.loop_answer_detail_activity, null, false, component);
  }

  public static LoopAnswerDetailActivityBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout rather than creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopAnswerDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this view and layout id is of this type.
    return (LoopAnswerDetailActivityBinding)ViewDataBinding.bind(component, view, R.layout.loop_answer_detail_activity);
  }
}
