package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.follow_topic_bar: the question actions of a material's practice page.
 * Each field is assigned once, in the constructor.
 */
public abstract class FollowTopicBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivShare;

  protected FollowTopicBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCollect, ImageView ivNote, ImageView ivShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivNote = ivNote;
    this.ivShare = ivShare;
  }

  @NonNull
  public static FollowTopicBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowTopicBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FollowTopicBarBinding>inflateInternal(inflater, R.layout.follow_topic_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated follow_topic_bar layout.
   */
  public static FollowTopicBarBinding bind(@NonNull View view) {
    return (FollowTopicBarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.follow_topic_bar);
  }
}
