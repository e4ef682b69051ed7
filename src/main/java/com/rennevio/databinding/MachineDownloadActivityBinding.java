/*
 * Holds fixed references to the three parts of the machine_download_activity layout: a header
 * binding, a MySlidingTabLayout and a ViewPager. Callers get an instance from an inflate overload
 * or from bind. All of these pass R.layout.machine_download_activity to the data binding library,
 * so the concrete object returned is the one the library builds for that layout.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;

public abstract class MachineDownloadActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderV2Binding includeHeader;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The three parts are stored in the order given and never reassigned. The tab layout and pager
   * are then reached together through this one object.
   */
  protected MachineDownloadActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseHeaderV2Binding includeHeader, MySlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MachineDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and forwards to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MachineDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MachineDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.machine_download_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MachineDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the root is returned unattached, and its layout_*
    // attributes apply only after the caller adds it somewhere.
    return inflateInternal(inflater, R.layout.machine_download_activity, null, false, component);
  }

  public static MachineDownloadActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MachineDownloadActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding, so the view passed in should be the
    // root of a machine_download_activity tree.
    return (MachineDownloadActivityBinding)bind(component, view, R.layout.machine_download_activity);
  }
}
