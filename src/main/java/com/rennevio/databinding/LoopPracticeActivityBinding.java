package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;
import com.rennevio.weight.seekbar.IndicatorSeekBar;
import com.rennevio.weight.seekbar.IndicatorStayLayout;

/**
 * Holds final references to the views of R.layout.loop_practice_activity.
 * Each field is assigned once, in the constructor.
 */
public abstract class LoopPracticeActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewF;

  @NonNull
  public final CardView cardViewG;

  @NonNull
  public final CardView cardViewH;

  @NonNull
  public final CardView cvMp3;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final ImageView imageViewX;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final BaseHeaderTransparentBinding includedSeekBarBinding;

  @NonNull
  public final IndicatorStayLayout islJg;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivTimes;

  @NonNull
  public final ImageView ivTt;

  @NonNull
  public final ImageView ivTtL;

  @NonNull
  public final ImageView ivTtV;

  @NonNull
  public final RadioButton radioButtonY;

  @NonNull
  public final RadioButton radioButtonZ;

  @NonNull
  public final RadioGroup rgModel;

  @NonNull
  public final RelativeLayout relativeLayoutH1;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textViewK1;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvMp3;

  @NonNull
  public final TextView tvMp3M;

  @NonNull
  public final TextView textViewO1;

  @NonNull
  public final TextView textViewQ1;

  @NonNull
  public final TextView textViewP1;

  @NonNull
  public final TextView textViewR1;

  @NonNull
  public final TextView tvTimes;

  protected LoopPracticeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewF, CardView cardViewG, CardView cardViewH, CardView cvMp3,
      IndicatorSeekBar seekBar, ImageView imageViewX, ImageView imageView11,
      BaseHeaderTransparentBinding includedSeekBarBinding, IndicatorStayLayout islJg,
      ImageView ivMode, ImageView ivTimes, ImageView ivTt, ImageView ivTtL, ImageView ivTtV,
      RadioButton radioButtonY, RadioButton radioButtonZ, RadioGroup rgModel,
      RelativeLayout relativeLayoutH1, TextView textView44, TextView textView45,
      TextView textViewK1, TextView tvModel, TextView tvMp3, TextView tvMp3M, TextView textViewO1,
      TextView textViewQ1, TextView textViewP1, TextView textViewR1, TextView tvTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewF = cardViewF;
    this.cardViewG = cardViewG;
    this.cardViewH = cardViewH;
    this.cvMp3 = cvMp3;
    this.seekBar = seekBar;
    this.imageViewX = imageViewX;
    this.imageView11 = imageView11;
    this.includedSeekBarBinding = includedSeekBarBinding;
    this.islJg = islJg;
    this.ivMode = ivMode;
    this.ivTimes = ivTimes;
    this.ivTt = ivTt;
    this.ivTtL = ivTtL;
    this.ivTtV = ivTtV;
    this.radioButtonY = radioButtonY;
    this.radioButtonZ = radioButtonZ;
    this.rgModel = rgModel;
    this.relativeLayoutH1 = relativeLayoutH1;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textViewK1 = textViewK1;
    this.tvModel = tvModel;
    this.tvMp3 = tvMp3;
    this.tvMp3M = tvMp3M;
    this.textViewO1 = textViewO1;
    this.textViewQ1 = textViewQ1;
    this.textViewP1 = textViewP1;
    this.textViewR1 = textViewR1;
    this.tvTimes = tvTimes;
  }

  @NonNull
  public static LoopPracticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopPracticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoopPracticeActivityBinding>inflateInternal(inflater, R.layout.loop_practice_activity, null, false, component);
  }

  @NonNull
  public static LoopPracticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopPracticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoopPracticeActivityBinding>inflateInternal(inflater, R.layout.loop_practice_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated loop_practice_activity layout.
   */
  public static LoopPracticeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopPracticeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoopPracticeActivityBinding) ViewDataBinding.bind(component, view, R.layout.loop_practice_activity);
  }
}
