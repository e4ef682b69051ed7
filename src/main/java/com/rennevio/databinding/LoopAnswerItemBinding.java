package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.loop_answer_item.
 * Each field is assigned once, in the constructor.
 */
public abstract class LoopAnswerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScoreBanner;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvAlgoTag;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final View viewDetail;

  protected LoopAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScoreBanner, ImageView ivCheck, TextView tvName, TextView tvTag,
      TextView tvAlgoTag, TextView tvScore, TextView tvContent, ImageView ivCollection,
      View viewDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScoreBanner = ivScoreBanner;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvAlgoTag = tvAlgoTag;
    this.tvScore = tvScore;
    this.tvContent = tvContent;
    this.ivCollection = ivCollection;
    this.viewDetail = viewDetail;
  }

  @NonNull
  public static LoopAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoopAnswerItemBinding>inflateInternal(inflater, R.layout.loop_answer_item, null, false, component);
  }

  @NonNull
  public static LoopAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoopAnswerItemBinding>inflateInternal(inflater, R.layout.loop_answer_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated loop_answer_item layout.
   */
  public static LoopAnswerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopAnswerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoopAnswerItemBinding) ViewDataBinding.bind(component, view, R.layout.loop_answer_item);
  }
}
