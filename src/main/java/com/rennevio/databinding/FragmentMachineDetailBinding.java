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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;
import com.rennevio.weight.textfillinview.FillBlankView;

/**
 * Holds final references to the views of R.layout.fragment_machine_detail.
 * Each field is assigned once, in the constructor.
 */
public abstract class FragmentMachineDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final FillBlankView fillInView;

  @NonNull
  public final LinearLayout llChoices;

  @NonNull
  public final TextView tvChoiceTitle;

  @NonNull
  public final RecyclerView rvChoices;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final TextView tvReport;

  protected FragmentMachineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvQuestion, LinearLayout llMedia, RelativeLayout rlImage,
      ImageView ivImage, ImageView ivZoom, RelativeLayout rlAudio, LinearLayout llPlayer,
      ImageView ivPlay, SeekBar seekBar, TextView tvTime, TextView tvSpeed, TextView tvAudio,
      TextView tvText, FillBlankView fillInView, LinearLayout llChoices, TextView tvChoiceTitle,
      RecyclerView rvChoices, View viewSpace, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvQuestion = tvQuestion;
    this.llMedia = llMedia;
    this.rlImage = rlImage;
    this.ivImage = ivImage;
    this.ivZoom = ivZoom;
    this.rlAudio = rlAudio;
    this.llPlayer = llPlayer;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvTime = tvTime;
    this.tvSpeed = tvSpeed;
    this.tvAudio = tvAudio;
    this.tvText = tvText;
    this.fillInView = fillInView;
    this.llChoices = llChoices;
    this.tvChoiceTitle = tvChoiceTitle;
    this.rvChoices = rvChoices;
    this.viewSpace = viewSpace;
    this.tvReport = tvReport;
  }

  @NonNull
  public static FragmentMachineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMachineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMachineDetailBinding>inflateInternal(inflater, R.layout.fragment_machine_detail, null, false, component);
  }

  @NonNull
  public static FragmentMachineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMachineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMachineDetailBinding>inflateInternal(inflater, R.layout.fragment_machine_detail, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated fragment_machine_detail layout.
   */
  public static FragmentMachineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMachineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMachineDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_machine_detail);
  }
}
