/*
 * Gives typed access to the three views of the home_work_voice_pup layout: two text views with a
 * GifView between them in field order. Instances come from bind on an existing view or from
 * inflateInternal, both with that layout id and, in the short overloads, the default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.cunoraz.gifview.library.GifView;

public abstract class HomeWorkVoicePupBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final GifView gifView;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores the three views after the base constructor records the root. The two TextView
   * parameters are positional, so titleText and subtitleText must not be swapped.
   */
  protected HomeWorkVoicePupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, GifView gifView, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.gifView = gifView;
    this.subtitleText = subtitleText;
  }

  public static HomeWorkVoicePupBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWorkVoicePupBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (HomeWorkVoicePupBinding)bind(component, view, R.layout.home_work_voice_pup);
  }

  /**
   * Named inflate rather than inflateView as in the other bindings here. It still goes through
   * inflateViewWithComponent with the default component and no parent.
   */
  @NonNull
  public static HomeWorkVoicePupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWorkVoicePupBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWorkVoicePupBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (HomeWorkVoicePupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_work_voice_pup, parent,
                attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HomeWorkVoicePupBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root unattached and without parent layout
    // params.
    return (HomeWorkVoicePupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_work_voice_pup, null, false, component);
  }
}
