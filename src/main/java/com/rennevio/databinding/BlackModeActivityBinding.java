/*
 * Holds typed references to the views of the black_mode_activity layout: a header, two radio
 * buttons, their radio group, a switch and three labels. The constructor stores each reference
 * once in a final field. The static inflate and bind overloads produce an instance, either by
 * inflating the layout or by attaching to a view already inflated from it. The overloads without a
 * component fetch DataBindingUtil's default component and hand it to the deprecated ones, which do
 * the work.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class BlackModeActivityBinding extends ViewDataBinding {
  /**
   * The header is typed as BaseHeaderBinding rather than as a View, so the header's own views are
   * reached through that object and not through fields of this class.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final Switch modeSwitch;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * Keep the argument order in step with the fields. The two RadioButton arguments and the three
   * TextView arguments each share a type, so swapping two of them would still compile but would
   * point the fields at the wrong views.
   */
  protected BlackModeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderBinding header, RadioButton optionOne, RadioButton optionTwo,
      RadioGroup optionGroup, Switch modeSwitch, TextView labelOne, TextView labelTwo,
      TextView labelThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionGroup = optionGroup;
    this.modeSwitch = modeSwitch;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @NonNull
  public static BlackModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BlackModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters for the new view, and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlackModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BlackModeActivityBinding>inflateInternal(inflater, R.layout.black_mode_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BlackModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and the false flag mean the layout is inflated detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<BlackModeActivityBinding>inflateInternal(inflater, R.layout.black_mode_activity, null, false, component);
  }

  public static BlackModeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlackModeActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from black_mode_activity. If the result is another binding
    // type, the cast throws ClassCastException.
    return (BlackModeActivityBinding)bind(component, view, R.layout.black_mode_activity);
  }
}
