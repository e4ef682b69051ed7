/*
 * Holds typed references to the views of the answer_home_work_item layout, so callers reach them
 * without findViewById. Its static methods either inflate that layout or wrap a root view already
 * inflated from it. Every path ends in one of two data binding library calls, inflateInternal or
 * bind, which build a concrete subclass that is cast back to this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), so an app-wide component applies
 * unless one is passed explicitly.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class AnswerHomeWorkItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final RecycleViewScroll listAnswers;

  @NonNull
  public final RecycleViewScroll listImages;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textComment;

  /**
   * The base constructor takes the root view and the count of observable fields the binding
   * tracks. Each view argument goes into a final field, so the references never change after
   * construction and belong to this one inflated tree.
   */
  protected AnswerHomeWorkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardView, ImageView imageAvatar, ImageView imageStar,
      ImageView imageStatus, RecycleViewScroll listAnswers, RecycleViewScroll listImages,
      TextView textName, TextView textTime, TextView textContent, TextView textScore,
      TextView textComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.imageAvatar = imageAvatar;
    this.imageStar = imageStar;
    this.imageStatus = imageStatus;
    this.listAnswers = listAnswers;
    this.listImages = listImages;
    this.textName = textName;
    this.textTime = textTime;
    this.textContent = textContent;
    this.textScore = textScore;
    this.textComment = textComment;
  }

  @NonNull
  public static AnswerHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached (null root, attachToRoot false), so layout_
    // attributes on the item's root have no parent to produce layout params. A caller inside a
    // list should use the three-argument overload with the parent instead.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnswerHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((AnswerHomeWorkItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.answer_home_work_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  @Deprecated
  public static AnswerHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ((AnswerHomeWorkItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.answer_home_work_item, null, false, bindingComponent));
  }

  public static AnswerHomeWorkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerHomeWorkItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AnswerHomeWorkItemBinding)bind(bindingComponent, view, R.layout.answer_home_work_item);
  }
}
