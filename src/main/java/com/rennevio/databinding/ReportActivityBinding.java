/*
 * Abstract data binding for the report_activity layout, holding typed references to two Buttons,
 * an EditText, a FixGridLayout, a Guideline, an included header binding and eight TextViews, plus
 * a bindable ComplainViewModel. The view fields are set once in the protected constructor. The
 * view model lives in a protected field that getViewModel reads and that the concrete subclass
 * handles through setViewModel. Instances come from the static inflate overloads or from bind on a
 * view already inflated from this layout, and each component-free overload forwards
 * DataBindingUtil's default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.ui.community.entity.ComplainViewModel;
import com.rennevio.weight.FixGridLayout;

public abstract class ReportActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FixGridLayout gridLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * The included header is exposed as its own binding object, not as a View.
   */
  @NonNull
  public final BaseHeaderV2Binding headerLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @Bindable
  protected ComplainViewModel viewModel;

  protected ReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonFirst, Button buttonSecond, EditText editText, FixGridLayout gridLayout,
      Guideline guideline, BaseHeaderV2Binding headerLayout, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix,
      TextView textSeven, TextView textEight) {
    // The eight TextViews share a type, so their argument order alone decides which field ends up
    // on which view.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.editText = editText;
    this.gridLayout = gridLayout;
    this.guideline = guideline;
    this.headerLayout = headerLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportActivityBinding>inflateInternal(inflater, R.layout.report_activity, null, false, component);
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot true adds the inflated tree to it; false only borrows the
    // root's layout params.
    return ViewDataBinding.<ReportActivityBinding>inflateInternal(inflater, R.layout.report_activity, root, attachToRoot, component);
  }

  public static ReportActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportActivityBinding)bind(component, view, R.layout.report_activity);
  }

  /**
   * May return null: nothing in this class assigns viewModel, so the value depends on what the
   * concrete setViewModel stores.
   */
  @Nullable
  public ComplainViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ComplainViewModel viewModel);
}
