/*
 * Exposes the test_record_activity layout as typed fields: start and stop buttons, a content
 * LinearLayout and two included layouts, each with its own binding object. The static factories
 * inflate that layout or bind an existing view of it, all ending in ViewDataBinding calls keyed by
 * R.layout.test_record_activity. The single-argument and three-argument versions only add
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class TestRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonStart;

  @NonNull
  public final Button buttonStop;

  /**
   * Two includes are present, so their views are reached through toolbarInclude or headerV2Include
   * rather than directly on this object.
   */
  @NonNull
  public final BaseSmartRecyclerBinding toolbarInclude;

  @NonNull
  public final BaseHeaderV2Binding headerV2Include;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * _localFieldCount sizes the observer table inside ViewDataBinding; the view arguments are
   * stored as given.
   */
  protected TestRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonStart, Button buttonStop, BaseSmartRecyclerBinding toolbarInclude,
      BaseHeaderV2Binding headerV2Include, LinearLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStart = buttonStart;
    this.buttonStop = buttonStop;
    this.toolbarInclude = toolbarInclude;
    this.headerV2Include = headerV2Include;
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static TestRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.test_record_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TestRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no attach, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.test_record_activity, null, false, component);
  }

  public static TestRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TestRecordActivityBinding)ViewDataBinding.bind(component, view, R.layout.test_record_activity);
  }
}
