/*
 * Holds the three buttons and three TextViews of the home_work_file_pup layout. It builds the
 * binding by inflating that layout or by binding a view already inflated from it. Each static
 * overload without a component parameter supplies DataBindingUtil's default and hands off to its
 * deprecated counterpart, which passes R.layout.home_work_file_pup to ViewDataBinding.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class HomeWorkFilePupBinding extends ViewDataBinding {

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final Button buttonThird;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textFileSize;

  @NonNull
  public final TextView textHint;

  /**
   * The three Button parameters come first, then the three TextViews, in a fixed order. Arguments
   * of the same type can be swapped without a compile error, so a subclass must pass them in
   * exactly this sequence.
   */
  protected HomeWorkFilePupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonFirst, Button buttonSecond, Button buttonThird, TextView textFileName,
      TextView textFileSize, TextView textHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.textFileName = textFileName;
    this.textFileSize = textFileSize;
    this.textHint = textHint;
  }

  @NonNull
  public static HomeWorkFilePupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeWorkFilePupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_work_file_pup, root, attachToRoot, component);
  }

  @NonNull
  public static HomeWorkFilePupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeWorkFilePupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view unattached and without layout
    // parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_work_file_pup, null, false, component);
  }

  public static HomeWorkFilePupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWorkFilePupBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds only when the binding made for home_work_file_pup is of this type.
    return (HomeWorkFilePupBinding)bind(component, view, R.layout.home_work_file_pup);
  }
}
