package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds final references to the views of R.layout.machine_detail_fragment.
 * Each field is assigned once, in the constructor.
 */
public abstract class MachineDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final FillBlankView fillBlankView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final LinearLayout bottomLayout;

  protected MachineDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout questionLayout, TextView titleText, TextView subtitleText, TextView countText,
      TextView hintText, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      ImageView imageButton, LinearLayout progressLayout, SeekBar progressBar, TextView timeText,
      FillBlankView fillBlankView, View dividerOne, View dividerTwo, LinearLayout answerLayout,
      RecyclerView recyclerView, TextView tipText, TextView scoreText, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionLayout = questionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.hintText = hintText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageButton = imageButton;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.timeText = timeText;
    this.fillBlankView = fillBlankView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.answerLayout = answerLayout;
    this.recyclerView = recyclerView;
    this.tipText = tipText;
    this.scoreText = scoreText;
    this.bottomLayout = bottomLayout;
  }

  @NonNull
  public static MachineDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MachineDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MachineDetailFragmentBinding>inflateInternal(inflater, R.layout.machine_detail_fragment, null, false, component);
  }

  @NonNull
  public static MachineDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MachineDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MachineDetailFragmentBinding>inflateInternal(inflater, R.layout.machine_detail_fragment, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated machine_detail_fragment layout.
   */
  public static MachineDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MachineDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MachineDetailFragmentBinding) ViewDataBinding.bind(component, view, R.layout.machine_detail_fragment);
  }
}
