/*
 * Offers typed access to the mock_score_record_item layout's five text views and divider through
 * the androidx ViewDataBinding base. Static inflate overloads build the binding from the layout
 * resource. Static bind overloads wrap a root view already inflated from it. In both cases the
 * shorter overloads supply DataBindingUtil's default component.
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

/**
 * The class is abstract; only a subclass supplying the views can be instantiated, and inflate and
 * bind return that instance typed as this class.
 */
public abstract class MockScoreRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Five TextView parameters in a row means a swapped pair still compiles. The order must match
   * the assignments below.
   */
  protected MockScoreRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
      TextView textFifth, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.divider = divider;
  }

  @NonNull
  public static MockScoreRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) becomes inflateInternal(inflater,
    // R.layout.mock_score_record_item, null, false, defaultComponent).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockScoreRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockScoreRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no parent to attach to, and the inflated view comes back
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mock_score_record_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MockScoreRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mock_score_record_item, null, false, component);
  }

  public static MockScoreRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockScoreRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the view up against this layout id, then the cast narrows the result.
    return (MockScoreRecordItemBinding)bind(component, view, R.layout.mock_score_record_item);
  }
}
