/*
 * Exposes the views of the word_record_pup layout (a ConstraintLayout, a close image, three text
 * views and two plain Views) and offers static bind and inflate factories. The shorter overloads
 * supply DataBindingUtil's default component. They forward it to deprecated overloads that hand
 * the layout id to ViewDataBinding and cast the result to this class.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

@SuppressWarnings("ALL")
public abstract class WordRecordPupBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView confirmText;

  /**
   * lineView and the spaceView field below are typed only as View, so any image or text call on
   * them needs a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View spaceView;

  /**
   * The seven views must arrive in this order. The three TextView arguments share a type, so
   * swapping them would still compile.
   */
  protected WordRecordPupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView closeView, TextView titleText, TextView contentText,
      TextView confirmText, View lineView, View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeView = closeView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.confirmText = confirmText;
    this.lineView = lineView;
    this.spaceView = spaceView;
  }

  public static WordRecordPupBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static WordRecordPupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is of another class.
    return (WordRecordPupBinding)bind(component, view, R.layout.word_record_pup);
  }

  @NonNull
  public static WordRecordPupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordRecordPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves parent and attach flag as given. When root is null, LayoutInflater ignores
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static WordRecordPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WordRecordPupBinding)inflateInternal(inflater, R.layout.word_record_pup, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static WordRecordPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout root starts detached and without parent layout params.
    return (WordRecordPupBinding)inflateInternal(inflater, R.layout.word_record_pup, null, false, component);
  }
}
