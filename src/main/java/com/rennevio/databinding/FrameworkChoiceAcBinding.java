/*
 * Binding for the framework_choice_ac screen layout. It exposes title and bottom texts, the nested
 * binding of an included header, a linear container, and a custom scroller and list widget from
 * the app's weight package. Construction is left to a concrete subclass that supplies every view.
 * Callers obtain an instance only through the static inflate or bind methods, which resolve
 * R.layout.framework_choice_ac and fall back to DataBindingUtil's default component when none is
 * given.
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
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;

public abstract class FrameworkChoiceAcBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  /**
   * Nested binding for the included header, of type BaseHeaderV2Binding. The header's own views
   * and pending bindings are reached through this reference rather than through fields of this
   * class.
   */
  @NonNull
  public final BaseHeaderV2Binding headerInclude;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MyScrollerView scrollerView;

  @NonNull
  public final RecycleViewScroll recycleScroll;

  @NonNull
  public final TextView textBottom;

  protected FrameworkChoiceAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, BaseHeaderV2Binding headerInclude, LinearLayout linearLayout,
      MyScrollerView scrollerView, RecycleViewScroll recycleScroll, TextView textBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.headerInclude = headerInclude;
    this.linearLayout = linearLayout;
    this.scrollerView = scrollerView;
    this.recycleScroll = recycleScroll;
    this.textBottom = textBottom;
  }

  @NonNull
  public static FrameworkChoiceAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameworkChoiceAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual call from an activity or fragment. The container is passed with false, so the view
    // takes the container's layout params while the caller decides when to attach it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameworkChoiceAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrameworkChoiceAcBinding>inflateInternal(inflater, R.layout.framework_choice_ac, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FrameworkChoiceAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrameworkChoiceAcBinding>inflateInternal(inflater, R.layout.framework_choice_ac, null, false, component);
  }

  public static FrameworkChoiceAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameworkChoiceAcBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind to this type. The layout id selects which
    // concrete binding class is built for view.
    return (FrameworkChoiceAcBinding)bind(component, view, R.layout.framework_choice_ac);
  }
}
