/*
 * Gives typed access to the two views of the framework_choice_item layout: a CardView and the
 * TextView label. The constructor stores both in final fields. The static overloads produce an
 * instance by inflating the layout or by binding an existing view. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which perform the inflation or binding.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class FrameworkChoiceItemBinding extends ViewDataBinding {
  /**
   * The field is typed as the androidx CardView, so card-specific setters such as those for corner
   * radius and elevation can be called without a cast.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView label;

  protected FrameworkChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.label = label;
  }

  @NonNull
  public static FrameworkChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameworkChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is given and attachToRoot is false, root only shapes the layout parameters. The
    // caller must still add the view, for example as a list item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameworkChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FrameworkChoiceItemBinding>inflateInternal(inflater, R.layout.framework_choice_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FrameworkChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the item is inflated detached.
    return ViewDataBinding.<FrameworkChoiceItemBinding>inflateInternal(inflater, R.layout.framework_choice_item, null, false, component);
  }

  public static FrameworkChoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameworkChoiceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a framework_choice_item inflation. If the binding found is of
    // another type, the cast throws ClassCastException.
    return (FrameworkChoiceItemBinding)bind(component, view, R.layout.framework_choice_item);
  }
}
