package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.sass_class_item.
 * Each field is assigned once, in the constructor.
 */
public abstract class SassClassItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemLayout;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvClassT;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDateT;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTeacherT;

  protected SassClassItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemLayout, CardView cardContainer, TextView tvTitle, TextView tvClassT,
      TextView tvDetail, TextView tvDateT, TextView tvStatus, TextView tvAction,
      TextView tvTeacherT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.cardContainer = cardContainer;
    this.tvTitle = tvTitle;
    this.tvClassT = tvClassT;
    this.tvDetail = tvDetail;
    this.tvDateT = tvDateT;
    this.tvStatus = tvStatus;
    this.tvAction = tvAction;
    this.tvTeacherT = tvTeacherT;
  }

  @NonNull
  public static SassClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SassClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SassClassItemBinding>inflateInternal(inflater, R.layout.sass_class_item, null, false, component);
  }

  @NonNull
  public static SassClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SassClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SassClassItemBinding>inflateInternal(inflater, R.layout.sass_class_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated sass_class_item layout.
   */
  public static SassClassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SassClassItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SassClassItemBinding) ViewDataBinding.bind(component, view, R.layout.sass_class_item);
  }
}
