/*
 * Exposes the views of the exam_test_activity layout as final fields. These are an answer
 * EditText, a FillBlankView, a FixGridLayout, four ImageViews, optionText and divider views in
 * groups of four, two RecycleViewScroll lists, a SeekBar, a MyScrollerView, a WebView, and several
 * panels and labels. The protected constructor takes all the views in one fixed order and stores
 * them unchanged, and the static bind and inflate methods create instances for this layout.
 * Overloads without a component argument look up DataBindingUtil's default component and forward
 * to the deprecated overloads, which cast the ViewDataBinding the library returns.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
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
import com.rennevio.weight.FixGridLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;
import com.rennevio.weight.textfillinview.FillBlankView;

public abstract class ExamTestActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText answerInput;

  @NonNull
  public final FillBlankView fillBlankView;

  @NonNull
  public final FixGridLayout optionGrid;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final RelativeLayout footerPanel;

  @NonNull
  public final RecycleViewScroll optionListOne;

  @NonNull
  public final RecycleViewScroll optionListTwo;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final MyScrollerView scrollView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView optionTextOne;

  @NonNull
  public final TextView optionTextTwo;

  @NonNull
  public final TextView optionTextThree;

  @NonNull
  public final TextView optionTextFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final WebView contentWeb;

  /**
   * Parameter order must line up with the order in which a subclass passes views. Two arguments of
   * the same type, such as the ImageViews or the TextViews, can be swapped without any compile
   * error.
   */
  protected ExamTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText answerInput, FillBlankView fillBlankView, FixGridLayout optionGrid,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      LinearLayout leftPanel, RelativeLayout rightPanel, LinearLayout bottomPanel,
      RelativeLayout footerPanel, RecycleViewScroll optionListOne, RecycleViewScroll optionListTwo,
      SeekBar progressBar, MyScrollerView scrollView, TextView questionText, TextView timerText,
      TextView scoreText, TextView indexText, TextView titleText, TextView optionTextOne,
      TextView optionTextTwo, TextView optionTextThree, TextView optionTextFour, View dividerOne,
      View dividerTwo, View dividerThree, View dividerFour, WebView contentWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored as given with no null check, so @NonNull only documents what the
    // subclass is expected to pass.
    this.answerInput = answerInput;
    this.fillBlankView = fillBlankView;
    this.optionGrid = optionGrid;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.footerPanel = footerPanel;
    this.optionListOne = optionListOne;
    this.optionListTwo = optionListTwo;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.questionText = questionText;
    this.timerText = timerText;
    this.scoreText = scoreText;
    this.indexText = indexText;
    this.titleText = titleText;
    this.optionTextOne = optionTextOne;
    this.optionTextTwo = optionTextTwo;
    this.optionTextThree = optionTextThree;
    this.optionTextFour = optionTextFour;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.contentWeb = contentWeb;
  }

  /**
   * Binds an already inflated view. The view must be the root of exam_test_activity for the cast
   * in the two-argument overload to hold.
   */
  public static ExamTestActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamTestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExamTestActivityBinding)bind(component, view, R.layout.exam_test_activity);
  }

  @NonNull
  public static ExamTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null root and attachToRoot false, so the result has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExamTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller attaches getRoot() later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.exam_test_activity through DataBindingUtil and returns the
    // binding as a ViewDataBinding, hence the cast.
    return (ExamTestActivityBinding)inflateInternal(inflater, R.layout.exam_test_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExamTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ExamTestActivityBinding)inflateInternal(inflater, R.layout.exam_test_activity, null, false, component);
  }
}
