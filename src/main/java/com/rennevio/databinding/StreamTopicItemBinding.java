package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.stream_topic_item.
 * Each field is assigned once, in the constructor.
 */
public abstract class StreamTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvRa;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTopic;

  protected StreamTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvRa, ImageView ivMore, ImageView ivIcon, TextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRa = cvRa;
    this.ivMore = ivMore;
    this.ivIcon = ivIcon;
    this.tvTopic = tvTopic;
  }

  @NonNull
  public static StreamTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StreamTopicItemBinding>inflateInternal(inflater, R.layout.stream_topic_item, null, false, component);
  }

  @NonNull
  public static StreamTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamTopicItemBinding>inflateInternal(inflater, R.layout.stream_topic_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated stream_topic_item layout.
   */
  public static StreamTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (StreamTopicItemBinding) ViewDataBinding.bind(component, view, R.layout.stream_topic_item);
  }
}
