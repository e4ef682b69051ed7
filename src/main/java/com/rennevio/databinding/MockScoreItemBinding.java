/*
 * Gives typed access to the mock_score_item layout: one ProgressBar exposed under two field names,
 * and two text views. bind wraps an existing view and the inflate methods create a new tree. Each
 * uses that layout id and, in the short overloads, the default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class MockScoreItemBinding extends ViewDataBinding {
  /**
   * Same object as pbContent, so progress set through either field shows on the one bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /** The name MockScoreAdapter reads the bar under (its id is pb_content). */
  @NonNull
  public final ProgressBar pbContent;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView scoreText;

  /**
   * Takes only three views; the single ProgressBar parameter is stored in both progressBar and
   * pbContent.
   */
  protected MockScoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView titleText, TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    // Reuses the progressBar parameter, so the two fields cannot end up pointing at different
    // views.
    this.pbContent = progressBar;
    this.titleText = titleText;
    this.scoreText = scoreText;
  }

  public static MockScoreItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockScoreItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns for this layout id and view to this
    // class.
    return (MockScoreItemBinding)bind(component, view, R.layout.mock_score_item);
  }

  @NonNull
  public static MockScoreItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockScoreItemBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockScoreItemBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent true adds the root to parent during inflation, so the caller must not add it
    // again.
    return (MockScoreItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mock_score_item, parent,
                attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MockScoreItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MockScoreItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mock_score_item, null, false, component);
  }
}
