package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

/**
 * Holds the views of R.layout.activity_practice_setting (PracticeSettingActivity): the header, the practice switch row (noiseSwitchOff) for non-speaking types, and for speaking types the background-noise block (noiseLevels) with its switch and three levels, each with a check mark.
 */
public abstract class ActivityPracticeSettingBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final BaseHeaderV2Binding toolbarInclude;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout noiseSwitchOff;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SwitchCompat switchPractice;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout noiseLevels;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvNoiseTitle;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SwitchCompat switchNoise;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout noiseMild;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivNoiseMild;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout noiseOrdinary;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivNoiseOrdinary;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout noiseStrong;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivNoiseStrong;

  @androidx.annotation.NonNull
  public final android.view.View extraSettingOne;

  @androidx.annotation.NonNull
  public final android.view.View extraSettingTwo;

  @androidx.annotation.NonNull
  public final android.view.View extraSettingThree;

  protected ActivityPracticeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderV2Binding toolbarInclude, android.widget.LinearLayout noiseSwitchOff, androidx.appcompat.widget.SwitchCompat switchPractice, android.widget.LinearLayout noiseLevels, android.widget.TextView tvNoiseTitle, androidx.appcompat.widget.SwitchCompat switchNoise, androidx.constraintlayout.widget.ConstraintLayout noiseMild, android.widget.ImageView ivNoiseMild, androidx.constraintlayout.widget.ConstraintLayout noiseOrdinary, android.widget.ImageView ivNoiseOrdinary, androidx.constraintlayout.widget.ConstraintLayout noiseStrong, android.widget.ImageView ivNoiseStrong, android.view.View extraSettingOne, android.view.View extraSettingTwo, android.view.View extraSettingThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.noiseSwitchOff = noiseSwitchOff;
    this.switchPractice = switchPractice;
    this.noiseLevels = noiseLevels;
    this.tvNoiseTitle = tvNoiseTitle;
    this.switchNoise = switchNoise;
    this.noiseMild = noiseMild;
    this.ivNoiseMild = ivNoiseMild;
    this.noiseOrdinary = noiseOrdinary;
    this.ivNoiseOrdinary = ivNoiseOrdinary;
    this.noiseStrong = noiseStrong;
    this.ivNoiseStrong = ivNoiseStrong;
    this.extraSettingOne = extraSettingOne;
    this.extraSettingTwo = extraSettingTwo;
    this.extraSettingThree = extraSettingThree;
  }

  @NonNull
  public static ActivityPracticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ActivityPracticeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_practice_setting, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPracticeSettingBinding bind(@NonNull View view) {
    return (ActivityPracticeSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_practice_setting);
  }
}
