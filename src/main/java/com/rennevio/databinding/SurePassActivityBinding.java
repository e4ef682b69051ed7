/*
 * Gives typed access to the sure_pass_activity layout: confirm and cancel buttons, a password
 * input, a radio group, two radio buttons, five text views and an included header that has its own
 * binding. An inflate overload creates the layout, and bind attaches to a view already inflated
 * from it. Each path ends in ViewDataBinding with R.layout.sure_pass_activity. The references are
 * assigned once in the constructor and stay final.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class SurePassActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final EditText editPassword;

  /**
   * Binding of the included header layout rather than a View; header views are reached through it.
   */
  @NonNull
  public final BaseHeaderBinding headerInclude;

  @NonNull
  public final RadioButton radioOption1;

  @NonNull
  public final RadioButton radioOption2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textAction;

  /**
   * Argument order must match what callers pass; the five TextView parameters share one type, so
   * swapping two compiles but stores the wrong widget in each field.
   */
  protected SurePassActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonConfirm, Button buttonCancel, EditText editPassword,
      BaseHeaderBinding headerInclude, RadioButton radioOption1, RadioButton radioOption2,
      RadioGroup radioGroup, TextView textTitle, TextView textHint, TextView textLabel,
      TextView textNote, TextView textAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.buttonCancel = buttonCancel;
    this.editPassword = editPassword;
    this.headerInclude = headerInclude;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioGroup = radioGroup;
    this.textTitle = textTitle;
    this.textHint = textHint;
    this.textLabel = textLabel;
    this.textNote = textNote;
    this.textAction = textAction;
  }

  @NonNull
  public static SurePassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SurePassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurePassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; with attachToRoot true the inflated tree is also
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sure_pass_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SurePassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root comes back detached, ready for setContentView or another
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sure_pass_activity, null, false, component);
  }

  public static SurePassActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from sure_pass_activity, using the given component instead of
   * the default.
   */
  @Deprecated
  public static SurePassActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SurePassActivityBinding)ViewDataBinding.bind(component, view, R.layout.sure_pass_activity);
  }
}
