/*
 * Exposes the views of the register_activity layout as public final fields: a button, a checkbox,
 * three edit texts, the included header binding, an image, the root layout and a title. A subclass
 * maps the views and passes them to the protected constructor in the order shown. The static
 * inflate and bind methods use the default DataBindingComponent and delegate to the deprecated
 * withComponent forms. Those call ViewDataBinding with R.layout.register_activity and cast the
 * result to this type.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class RegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button registerButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText passwordEdit;

  /**
   * Holds the binding of the included header layout rather than a View, so the header's views are
   * reached through it.
   */
  @NonNull
  public final BaseHeaderBinding headerBinding;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each argument unchanged; _localFieldCount goes to ViewDataBinding, which sizes its
   * observed-field tracking from it.
   */
  protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button registerButton, CheckBox agreeCheckBox, EditText phoneEdit, EditText codeEdit,
      EditText passwordEdit, BaseHeaderBinding headerBinding, ImageView backImage,
      RelativeLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerButton = registerButton;
    this.agreeCheckBox = agreeCheckBox;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.passwordEdit = passwordEdit;
    this.headerBinding = headerBinding;
    this.backImage = backImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not applied.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root.
    return inflateWithComponent(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterActivityBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (RegisterActivityBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.register_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegisterActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflate with a null parent and attachToRoot false, but with the caller's component.
    return (RegisterActivityBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.register_activity, null, false, component);
  }

  public static RegisterActivityBinding bind(@NonNull View view) {
    // Expects a view inflated from register_activity; nothing is inflated, and the result is cast
    // to this type.
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterActivityBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (RegisterActivityBinding)ViewDataBinding.bind(component, view, R.layout.register_activity);
  }
}
