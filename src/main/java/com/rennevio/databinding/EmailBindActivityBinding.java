/*
 * Gives typed access to the email_bind_activity layout: a Button, three EditTexts, two TextViews,
 * a plain View and an included base_header_white held as a BaseHeaderWhiteBinding. The static
 * inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.email_bind_activity. They supply the default component when none is passed. The
 * protected constructor only stores the views that a subclass has found.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class EmailBindActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText passwordInput;

  /**
   * The header include is a nested binding, so its own views are reached through it rather than as
   * fields here.
   */
  @NonNull
  public final BaseHeaderWhiteBinding titleInclude;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View divider;

  protected EmailBindActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText emailInput, EditText codeInput, EditText passwordInput,
      BaseHeaderWhiteBinding titleInclude, TextView hintText, TextView errorText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.titleInclude = titleInclude;
    this.hintText = hintText;
    this.errorText = errorText;
    this.divider = divider;
  }

  @NonNull
  public static EmailBindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmailBindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot with LayoutInflater's usual meaning: root supplies layout
    // parameters, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailBindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailBindActivityBinding>inflateInternal(inflater, R.layout.email_bind_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmailBindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<EmailBindActivityBinding>inflateInternal(inflater, R.layout.email_bind_activity, null, false, component);
  }

  public static EmailBindActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailBindActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from email_bind_activity and casts the result to this type.
    return (EmailBindActivityBinding)bind(component, view, R.layout.email_bind_activity);
  }
}
