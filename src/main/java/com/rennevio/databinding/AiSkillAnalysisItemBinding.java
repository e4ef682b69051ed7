/*
 * Gives typed access to the views of the ai_skill_anay_item layout: an icon, a progress bar and
 * three text views, each held in a final field that the constructor sets once. An instance is made
 * either by inflating a fresh copy of the layout or by binding to a view already inflated from it.
 * The overloads without a component argument fetch DataBindingUtil's default component and pass it
 * to the deprecated overloads, which do the actual inflating or binding.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class AiSkillAnalysisItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  /**
   * Java requires the superclass to be set up first. The five views arrive already located in the
   * inflated tree, and the constructor only stores them.
   */
  protected AiSkillAnalysisItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ProgressBar progressBar, TextView titleText, TextView valueText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.valueText = valueText;
    this.detailText = detailText;
  }

  @NonNull
  public static AiSkillAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached. LayoutInflater then does not turn the
    // root's layout_ attributes into LayoutParams. Use the three-argument overload when the
    // eventual parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiSkillAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent. A null component is accepted, as the parameter
    // annotation shows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiSkillAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Although this overload is marked deprecated, both default-component overloads route through
    // it, so it must keep working.
    return ViewDataBinding.<AiSkillAnalysisItemBinding>inflateInternal(inflater, R.layout.ai_skill_anay_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AiSkillAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AiSkillAnalysisItemBinding>inflateInternal(inflater, R.layout.ai_skill_anay_item, null, false, component);
  }

  public static AiSkillAnalysisItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiSkillAnalysisItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an ai_skill_anay_item inflation. If the binding found is of
    // another type, the cast throws ClassCastException.
    return (AiSkillAnalysisItemBinding)bind(component, view, R.layout.ai_skill_anay_item);
  }
}
