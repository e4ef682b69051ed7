/*
 * Holds fixed references to the views of the ability_mock_item layout: a card, a content row, five
 * text views and a divider. Callers get an instance either from an inflate overload, which builds
 * a new view tree, or from bind, which wraps a tree that already exists. Every path passes the
 * same layout id to the data binding library's inflateInternal or bind. The object returned is
 * therefore whichever concrete binding the library builds for that layout.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class AbilityMockItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final View divider;

  /**
   * Each view arrives already located inside _root and is stored in a final field, so the
   * references stay the same for the life of the binding.
   */
  protected AbilityMockItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, LinearLayout layoutContent, TextView textTitle, TextView textSubtitle,
      TextView textValue, TextView textUnit, TextView textTag, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.layoutContent = layoutContent;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textValue = textValue;
    this.textUnit = textUnit;
    this.textTag = textTag;
    this.divider = divider;
  }

  @NonNull
  public static AbilityMockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbilityMockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbilityMockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.ability_mock_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AbilityMockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached. Any layout_*
    // attributes on it take effect only once the caller adds it to a parent.
    return inflateInternal(inflater, R.layout.ability_mock_item, null, false, component);
  }

  /**
   * The view should be the root of an ability_mock_item tree, because the layout id passed along
   * decides which binding is built for it.
   */
  public static AbilityMockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbilityMockItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AbilityMockItemBinding)bind(component, view, R.layout.ability_mock_item);
  }
}
