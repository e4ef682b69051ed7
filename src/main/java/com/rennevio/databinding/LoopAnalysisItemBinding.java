/*
 * Gives typed access to the views of the loop_ana_item layout: one LinearLayout container and four
 * TextViews. The constructor stores each view once in a final field. The static inflate overloads
 * build the layout anew, and the bind overloads attach to a view already inflated from it. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding.
 */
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

public abstract class LoopAnalysisItemBinding extends ViewDataBinding {
  /**
   * The container is typed as LinearLayout, so orientation and weight settings can be used on it
   * without a cast.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The names textOne to textFour only number the views. Their roles are set by the layout, not by
   * this class.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * The four TextView arguments share a type, so their order must match the fields. A swap would
   * compile and attach a field to the wrong view.
   */
  protected LoopAnalysisItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @NonNull
  public static LoopAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item's root layout_ attributes are not applied until it is
    // added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoopAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Although marked deprecated, this overload backs the three-argument form and must keep
    // working.
    return ViewDataBinding.<LoopAnalysisItemBinding>inflateInternal(inflater, R.layout.loop_ana_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoopAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoopAnalysisItemBinding>inflateInternal(inflater, R.layout.loop_ana_item, null, false, component);
  }

  public static LoopAnalysisItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopAnalysisItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a loop_ana_item inflation. If the binding found is of another
    // type, the cast throws ClassCastException.
    return (LoopAnalysisItemBinding)bind(component, view, R.layout.loop_ana_item);
  }
}
