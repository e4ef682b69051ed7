/*
 * Binds the loop_topic_setting_pop layout, holding its IndicatorSeekBar, IndicatorStayLayout,
 * container and label as final fields. A concrete subclass supplied by the data binding library
 * fills them through the protected constructor, and each static inflate or bind overload reaches
 * that library with R.layout.loop_topic_setting_pop.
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
import com.rennevio.weight.seekbar.IndicatorSeekBar;
import com.rennevio.weight.seekbar.IndicatorStayLayout;

public abstract class LoopTopicSettingPopBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final IndicatorStayLayout stayLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  /**
   * Each of the four views has a different type, so swapping any two in a subclass call would not
   * compile; the values are stored as given.
   */
  protected LoopTopicSettingPopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndicatorSeekBar seekBar, IndicatorStayLayout stayLayout,
      LinearLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.stayLayout = stayLayout;
    this.container = container;
    this.label = label;
  }

  @NonNull
  public static LoopTopicSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root returns detached for the caller to
    // place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoopTopicSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoopTopicSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root supplies only layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.loop_topic_setting_pop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoopTopicSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.loop_topic_setting_pop, null, false, component);
  }

  public static LoopTopicSettingPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopTopicSettingPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from loop_topic_setting_pop; the library finds the binding
    // class from its tag.
    return (LoopTopicSettingPopBinding)ViewDataBinding.bind(component, view, R.layout.loop_topic_setting_pop);
  }
}
