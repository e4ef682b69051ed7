package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cunoraz.gifview.library.GifView;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.activity_follow_read_create: writing a Describe-Image material.
 * Each field is assigned once, in the constructor.
 */
public abstract class ActivityFollowReadCreateBinding extends ViewDataBinding {
  @NonNull
  public final FollowTitleBinding titleLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView ivQuestionImage;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvMaterialText;

  @NonNull
  public final TextView layoutHint;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final GifView gifGenerating;

  @NonNull
  public final LinearLayout layoutRegenerating;

  @NonNull
  public final TextView tvRegenerate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final TextView tvSubmit;

  protected ActivityFollowReadCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, FollowTitleBinding titleLayout, ScrollView scrollView, ImageView ivQuestionImage, TextView tvQuestionTitle, TextView tvMaterialText, TextView layoutHint, LinearLayout layoutStatus, TextView tvStatus, GifView gifGenerating, LinearLayout layoutRegenerating, TextView tvRegenerate, TextView tvDelete, EditText etAnswer, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.scrollView = scrollView;
    this.ivQuestionImage = ivQuestionImage;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvMaterialText = tvMaterialText;
    this.layoutHint = layoutHint;
    this.layoutStatus = layoutStatus;
    this.tvStatus = tvStatus;
    this.gifGenerating = gifGenerating;
    this.layoutRegenerating = layoutRegenerating;
    this.tvRegenerate = tvRegenerate;
    this.tvDelete = tvDelete;
    this.etAnswer = etAnswer;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityFollowReadCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowReadCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityFollowReadCreateBinding>inflateInternal(inflater, R.layout.activity_follow_read_create, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated activity_follow_read_create layout.
   */
  public static ActivityFollowReadCreateBinding bind(@NonNull View view) {
    return (ActivityFollowReadCreateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_follow_read_create);
  }
}
