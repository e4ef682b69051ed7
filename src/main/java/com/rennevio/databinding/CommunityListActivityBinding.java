/*
 * Holds typed references to the views of the community_list_activity layout: an included title bar
 * binding, a RecyclerView and a TextView. A concrete subclass passes these views to the protected
 * constructor. Callers get an instance through the static bind and inflate factories. The short
 * overloads fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that name the layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

public abstract class CommunityListActivityBinding extends ViewDataBinding {
  /**
   * Binding object for an included header layout. Its child views are reached through this object
   * rather than as direct fields here.
   */
  @NonNull
  public final BaseHeaderV2Binding titleBar;

  @NonNull
  public final RecyclerView communityList;

  @NonNull
  public final TextView emptyText;

  protected CommunityListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderV2Binding titleBar, RecyclerView communityList, TextView emptyText) {
    // The local field count goes to ViewDataBinding, which uses it to size the slots for observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.communityList = communityList;
    this.emptyText = emptyText;
  }

  public static CommunityListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for this layout id is a CommunityListActivityBinding, so
    // the view must come from that layout.
    return (CommunityListActivityBinding)bind(component, view, R.layout.community_list_activity);
  }

  @NonNull
  public static CommunityListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommunityListActivityBinding)inflateInternal(inflater, R.layout.community_list_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommunityListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives an unparented view. The caller must add getRoot()
    // to a hierarchy itself.
    return (CommunityListActivityBinding)inflateInternal(inflater, R.layout.community_list_activity, null, false, component);
  }
}
