/*
 * Abstract data binding for the mock_score_detail_item layout, holding typed references to two
 * RelativeLayouts, two ImageViews and eight TextViews. The protected constructor, called by the
 * concrete binding, copies each view into a public final field after the base class has received
 * the binding component, root and local field count. Static inflate overloads create the view tree
 * from the layout, and bind wraps a view that was already inflated from it. The versions without a
 * component argument use DataBindingUtil's default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class MockScoreDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  /**
   * The parameter order mixes text and image views, and several parameters share a type, so a
   * mismatch compiles and only shows up as the wrong view being updated.
   */
  protected MockScoreDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutFirst, RelativeLayout layoutSecond,
      TextView textFirst, TextView textSecond, ImageView imageFirst, ImageView imageSecond,
      TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth,
      TextView textSeventh, TextView textEighth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
  }

  @NonNull
  public static MockScoreDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockScoreDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no layout params from one; the overload that takes
    // a root with attachToRoot false supplies them without attaching.
    return ViewDataBinding.<MockScoreDetailItemBinding>inflateInternal(inflater, R.layout.mock_score_detail_item, null, false, component);
  }

  @NonNull
  public static MockScoreDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockScoreDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MockScoreDetailItemBinding>inflateInternal(inflater, R.layout.mock_score_detail_item, root, attachToRoot, component);
  }

  public static MockScoreDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockScoreDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding result to this type, which relies on the view coming
    // from mock_score_detail_item.
    return (MockScoreDetailItemBinding)bind(component, view, R.layout.mock_score_detail_item);
  }
}
