package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;
import com.rennevio.ui.word.entity.WordType;
import com.rennevio.weight.CustomCircleProgressBar;

/**
 * Holds final references to the views of R.layout.my_word_item.
 * Each field is assigned once, in the constructor.
 */
public abstract class MyWordItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomCircleProgressBar progressBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rlCMcs;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView scoreView;

  @Bindable
  protected WordType wordType;

  protected MyWordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCircleProgressBar progressBar, ImageView icon, LinearLayout llName,
      RelativeLayout rlCMcs, RelativeLayout rlCircle, TextView contentView, TextView tagView,
      TextView titleView, TextView scoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.icon = icon;
    this.llName = llName;
    this.rlCMcs = rlCMcs;
    this.rlCircle = rlCircle;
    this.contentView = contentView;
    this.tagView = tagView;
    this.titleView = titleView;
    this.scoreView = scoreView;
  }

  public abstract void setWordType(@Nullable WordType wordType);

  @Nullable
  public WordType getWordType() {
    return wordType;
  }

  @NonNull
  public static MyWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyWordItemBinding>inflateInternal(inflater, R.layout.my_word_item, null, false, component);
  }

  @NonNull
  public static MyWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyWordItemBinding>inflateInternal(inflater, R.layout.my_word_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated my_word_item layout.
   */
  public static MyWordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyWordItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyWordItemBinding) ViewDataBinding.bind(component, view, R.layout.my_word_item);
  }
}
