package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

/**
 * Binds the views of R.layout.sass_home_work_item, a teacher-run homework card. R.layout.home_work_item
 * belongs to HomeWorkItemBinding2.
 */
public abstract class HomeWorkItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textListen;

  @NonNull
  public final TextView textSubject;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDeadline;

  @NonNull
  public final TextView textWrite;

  @NonNull
  public final TextView textScore;

  protected HomeWorkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardContainer,
      TextView textFeedback,
      TextView textTitle,
      TextView textListen,
      TextView textSubject,
      TextView textAddress,
      TextView textDeadline,
      TextView textWrite,
      TextView textScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.textFeedback = textFeedback;
    this.textTitle = textTitle;
    this.textListen = textListen;
    this.textSubject = textSubject;
    this.textAddress = textAddress;
    this.textDeadline = textDeadline;
    this.textWrite = textWrite;
    this.textScore = textScore;
  }

  @NonNull
  public static HomeWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, LayoutInflater does not apply the root view's layout_* attributes. To keep
   * them without attaching, pass the intended parent with attachToRoot false.
   */
  @NonNull
  public static HomeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeWorkItemBinding>inflateInternal(inflater, R.layout.sass_home_work_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeWorkItemBinding>inflateInternal(inflater, R.layout.sass_home_work_item, null, false, component);
  }

  public static HomeWorkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWorkItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeWorkItemBinding)bind(component, view, R.layout.sass_home_work_item);
  }
}
