package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.phone_verifica_activity.
 * Each field is assigned once, in the constructor.
 */
public abstract class PhoneVerificaActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final BaseHeaderWhiteBinding inputLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewDivide;

  protected PhoneVerificaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText codeInput, EditText phoneInput, BaseHeaderWhiteBinding inputLayout,
      ImageView logoImage, TextView subtitleText, TextView titleText, View viewDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
    this.inputLayout = inputLayout;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.viewDivide = viewDivide;
  }

  @NonNull
  public static PhoneVerificaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneVerificaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PhoneVerificaActivityBinding>inflateInternal(inflater, R.layout.phone_verifica_activity, null, false, component);
  }

  @NonNull
  public static PhoneVerificaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneVerificaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneVerificaActivityBinding>inflateInternal(inflater, R.layout.phone_verifica_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated phone_verifica_activity layout.
   */
  public static PhoneVerificaActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneVerificaActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneVerificaActivityBinding) ViewDataBinding.bind(component, view, R.layout.phone_verifica_activity);
  }
}
