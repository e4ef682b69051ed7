package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.ability_item.
 * Each field is assigned once, in the constructor.
 */
public abstract class AbilityItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView scrollRecycler;

  protected AbilityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView descriptionText, RecyclerView scrollRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.scrollRecycler = scrollRecycler;
  }

  @NonNull
  public static AbilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AbilityItemBinding>inflateInternal(inflater, R.layout.ability_item, null, false, component);
  }

  @NonNull
  public static AbilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbilityItemBinding>inflateInternal(inflater, R.layout.ability_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated ability_item layout.
   */
  public static AbilityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbilityItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AbilityItemBinding) ViewDataBinding.bind(component, view, R.layout.ability_item);
  }
}
