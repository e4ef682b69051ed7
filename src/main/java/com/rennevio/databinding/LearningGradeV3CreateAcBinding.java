package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;
import com.rennevio.weight.MySeekBar;
import com.rennevio.weight.scrollerview.MyScrollerView;

/**
 * Holds final references to the views of R.layout.learning_grade_v3_create_ac.
 * Each field is assigned once, in the constructor.
 */
public abstract class LearningGradeV3CreateAcBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CardView cardMiddle;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final EditText extraEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final EditText countEdit;

  @NonNull
  public final EditText scoreEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final EditText timeEdit;

  @NonNull
  public final EditText gradeEdit;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final BaseHeaderWhiteBinding headerBinding;

  @NonNull
  public final ImageView inflate;

  @NonNull
  public final ImageView skillHelpView;

  @NonNull
  public final ImageView bind2;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout groupRowOne;

  @NonNull
  public final LinearLayout groupRowTwo;

  @NonNull
  public final LinearLayout groupRowThree;

  @NonNull
  public final LinearLayout groupRowFive;

  @NonNull
  public final LinearLayout groupRowSix;

  @NonNull
  public final LinearLayout groupRowSeven;

  @NonNull
  public final LinearLayout groupRowEight;

  @NonNull
  public final LinearLayout groupRowNine;

  @NonNull
  public final MyScrollerView scrollerView;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final RadioButton optionFour;

  @NonNull
  public final RadioButton optionFive;

  @NonNull
  public final RadioButton optionSix;

  @NonNull
  public final RadioButton optionSeven;

  @NonNull
  public final RadioButton optionEight;

  @NonNull
  public final RadioButton optionNine;

  @NonNull
  public final RadioButton optionTen;

  @NonNull
  public final RadioButton optionEleven;

  @NonNull
  public final RadioButton optionTwelve;

  @NonNull
  public final RadioButton optionThirteen;

  @NonNull
  public final RadioButton optionFourteen;

  @NonNull
  public final RadioGroup realExamGroup;

  @NonNull
  public final RadioGroup optionGroupTwo;

  @NonNull
  public final RadioGroup optionGroupThree;

  @NonNull
  public final RadioGroup inflate2;

  @NonNull
  public final RadioGroup optionGroupFive;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final MySeekBar seekBarEight;

  @NonNull
  public final MySeekBar seekBarOne;

  @NonNull
  public final MySeekBar seekBarFive;

  @NonNull
  public final MySeekBar seekBarFour;

  @NonNull
  public final MySeekBar seekBarTwo;

  @NonNull
  public final MySeekBar seekBarSeven;

  @NonNull
  public final MySeekBar seekBarSix;

  @NonNull
  public final MySeekBar seekBarThree;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView rowFive;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView tvListeningScore;

  @NonNull
  public final TextView mockSelectHint;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView bind;

  @NonNull
  public final TextView inflate3;

  @NonNull
  public final TextView inflate4;

  @NonNull
  public final TextView rowSix;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView realExamLabel;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView tvReadingScore;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView readingScore;

  @NonNull
  public final TextView speakingScore;

  @NonNull
  public final TextView tvSpeakingScore;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView writingScore;

  @NonNull
  public final TextView tvWritingScore;

  protected LearningGradeV3CreateAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, CardView cardTop, CardView cardMiddle, CardView cardBottom,
      EditText titleEdit, EditText nameEdit, EditText gradeEdit, EditText scoreEdit,
      EditText remarkEdit, EditText timeEdit, EditText countEdit, EditText extraEdit,
      ImageView iconImage, BaseHeaderWhiteBinding headerBinding, ImageView inflate,
      ImageView skillHelpView, ImageView bind2, LinearLayout footerLayout,
      LinearLayout groupRowOne, LinearLayout groupRowTwo, LinearLayout groupRowThree,
      LinearLayout groupRowFive, LinearLayout groupRowSix, LinearLayout groupRowSeven,
      LinearLayout groupRowEight, LinearLayout groupRowNine, MyScrollerView scrollerView,
      RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree,
      RadioButton optionFour, RadioButton optionFive, RadioButton optionSix,
      RadioButton optionSeven, RadioButton optionEight, RadioButton optionNine,
      RadioButton optionTen, RadioButton optionEleven, RadioButton optionTwelve,
      RadioButton optionThirteen, RadioButton optionFourteen, RadioGroup realExamGroup,
      RadioGroup optionGroupTwo, RadioGroup optionGroupThree, RadioGroup inflate2,
      RadioGroup optionGroupFive, LinearLayout rowThree, MySeekBar seekBarOne,
      MySeekBar seekBarTwo, MySeekBar seekBarThree, MySeekBar seekBarFour, MySeekBar seekBarFive,
      MySeekBar seekBarSix, MySeekBar seekBarSeven, MySeekBar seekBarEight, TextView labelOne,
      TextView rowFive, TextView tipText, TextView labelEight, TextView labelTwo,
      TextView labelNine, TextView labelFive, TextView labelFour, TextView tvListeningScore,
      TextView mockSelectHint, TextView valueOne, TextView valueThree, TextView bind,
      TextView inflate3, TextView inflate4, TextView rowSix, TextView valueTwo,
      TextView realExamLabel, TextView labelThree, TextView tvReadingScore, TextView labelSix,
      TextView labelSeven, TextView readingScore, TextView speakingScore, TextView tvSpeakingScore,
      TextView totalScore, TextView tvTotalScore, TextView writingScore, TextView tvWritingScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cardTop = cardTop;
    this.cardMiddle = cardMiddle;
    this.cardBottom = cardBottom;
    this.extraEdit = extraEdit;
    this.nameEdit = nameEdit;
    this.titleEdit = titleEdit;
    this.countEdit = countEdit;
    this.scoreEdit = scoreEdit;
    this.remarkEdit = remarkEdit;
    this.timeEdit = timeEdit;
    this.gradeEdit = gradeEdit;
    this.iconImage = iconImage;
    this.headerBinding = headerBinding;
    this.inflate = inflate;
    this.skillHelpView = skillHelpView;
    this.bind2 = bind2;
    this.footerLayout = footerLayout;
    this.groupRowOne = groupRowOne;
    this.groupRowTwo = groupRowTwo;
    this.groupRowThree = groupRowThree;
    this.groupRowFive = groupRowFive;
    this.groupRowSix = groupRowSix;
    this.groupRowSeven = groupRowSeven;
    this.groupRowEight = groupRowEight;
    this.groupRowNine = groupRowNine;
    this.scrollerView = scrollerView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.optionSeven = optionSeven;
    this.optionEight = optionEight;
    this.optionNine = optionNine;
    this.optionTen = optionTen;
    this.optionEleven = optionEleven;
    this.optionTwelve = optionTwelve;
    this.optionThirteen = optionThirteen;
    this.optionFourteen = optionFourteen;
    this.realExamGroup = realExamGroup;
    this.optionGroupTwo = optionGroupTwo;
    this.optionGroupThree = optionGroupThree;
    this.inflate2 = inflate2;
    this.optionGroupFive = optionGroupFive;
    this.rowThree = rowThree;
    this.seekBarEight = seekBarEight;
    this.seekBarOne = seekBarOne;
    this.seekBarFive = seekBarFive;
    this.seekBarFour = seekBarFour;
    this.seekBarTwo = seekBarTwo;
    this.seekBarSeven = seekBarSeven;
    this.seekBarSix = seekBarSix;
    this.seekBarThree = seekBarThree;
    this.labelOne = labelOne;
    this.rowFive = rowFive;
    this.tipText = tipText;
    this.labelEight = labelEight;
    this.labelTwo = labelTwo;
    this.labelNine = labelNine;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.tvListeningScore = tvListeningScore;
    this.mockSelectHint = mockSelectHint;
    this.valueOne = valueOne;
    this.valueThree = valueThree;
    this.bind = bind;
    this.inflate3 = inflate3;
    this.inflate4 = inflate4;
    this.rowSix = rowSix;
    this.valueTwo = valueTwo;
    this.realExamLabel = realExamLabel;
    this.labelThree = labelThree;
    this.tvReadingScore = tvReadingScore;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.readingScore = readingScore;
    this.speakingScore = speakingScore;
    this.tvSpeakingScore = tvSpeakingScore;
    this.totalScore = totalScore;
    this.tvTotalScore = tvTotalScore;
    this.writingScore = writingScore;
    this.tvWritingScore = tvWritingScore;
  }

  @NonNull
  public static LearningGradeV3CreateAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearningGradeV3CreateAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LearningGradeV3CreateAcBinding>inflateInternal(inflater, R.layout.learning_grade_v3_create_ac, null, false, component);
  }

  @NonNull
  public static LearningGradeV3CreateAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearningGradeV3CreateAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LearningGradeV3CreateAcBinding>inflateInternal(inflater, R.layout.learning_grade_v3_create_ac, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated learning_grade_v3_create_ac layout.
   */
  public static LearningGradeV3CreateAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearningGradeV3CreateAcBinding bind(@NonNull View view, @Nullable Object component) {
    return (LearningGradeV3CreateAcBinding) ViewDataBinding.bind(component, view, R.layout.learning_grade_v3_create_ac);
  }
}
