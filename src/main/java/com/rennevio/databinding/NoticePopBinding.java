/*
 * Holds typed references to five TextViews of R.layout.general_notice_pop: three named as cancel,
 * close and confirm buttons, plus a message and a title. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, all with that
 * one layout constant. The constructor stores the five views in final fields.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class NoticePopBinding extends ViewDataBinding {
  /**
   * Declared as TextView; the button role lives only in the name. A click listener set on any of
   * the three works as on any View.
   */
  @NonNull
  public final TextView noticeCancelButton;

  @NonNull
  public final TextView noticeCloseButton;

  @NonNull
  public final TextView noticeConfirmButton;

  @NonNull
  public final TextView noticeMessage;

  @NonNull
  public final TextView noticeTitle;

  /**
   * All five parameters are TextViews, so their order alone (cancel, close, confirm, message,
   * title) decides which view each field holds.
   */
  protected NoticePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noticeCancelButton, TextView noticeCloseButton, TextView noticeConfirmButton,
      TextView noticeMessage, TextView noticeTitle) {
    // The component, root and local field count reach ViewDataBinding before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeCancelButton = noticeCancelButton;
    this.noticeCloseButton = noticeCloseButton;
    this.noticeConfirmButton = noticeConfirmButton;
    this.noticeMessage = noticeMessage;
    this.noticeTitle = noticeTitle;
  }

  @NonNull
  public static NoticePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, a null parent with no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate forms pass R.layout.general_notice_pop; bind must name the same
    // constant.
    return ViewDataBinding.<NoticePopBinding>inflateInternal(inflater, R.layout.general_notice_pop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NoticePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached until the caller adds it, for instance to a
    // popup.
    return ViewDataBinding.<NoticePopBinding>inflateInternal(inflater, R.layout.general_notice_pop, null, false, component);
  }

  public static NoticePopBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticePopBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for R.layout.general_notice_pop to this type.
    return (NoticePopBinding)bind(component, view, R.layout.general_notice_pop);
  }
}
