/*
 * Exposes the machine_download_fragment layout through two RecycleViewScroll fields and two text
 * views. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.machine_download_fragment, then casts the result. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
import com.rennevio.weight.RecycleViewScroll;

public abstract class MachineDownloadBinding extends ViewDataBinding {
  @NonNull
  public final RecycleViewScroll scrollFirst;

  @NonNull
  public final RecycleViewScroll scrollSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * The root and _localFieldCount reach ViewDataBinding first, and the four view references are
   * then stored as final fields. Both scroll arguments share a type, so their order must not be
   * swapped.
   */
  protected MachineDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecycleViewScroll scrollFirst, RecycleViewScroll scrollSecond, TextView textFirst,
      TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollFirst = scrollFirst;
    this.scrollSecond = scrollSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @NonNull
  public static MachineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the two-argument overload then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MachineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null root with attachToRoot false returns a detached tree, which the caller places in a
    // container.
    return (MachineDownloadBinding)inflateInternal(inflater, R.layout.machine_download_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static MachineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MachineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With a container given and attachToRoot false, the container only provides layout params;
    // passing true also attaches the new tree to it.
    return (MachineDownloadBinding)inflateInternal(inflater, R.layout.machine_download_fragment, root, attachToRoot, bindingComponent);
  }

  public static MachineDownloadBinding bind(@NonNull View view) {
    // Reuses an existing view tree from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MachineDownloadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding ViewDataBinding builds for the view; the cast throws
    // ClassCastException if that binding is of another type.
    return (MachineDownloadBinding)bind(bindingComponent, view, R.layout.machine_download_fragment);
  }
}
