/*
 * Holds typed references to the views of the clear_account_verifica_activity layout: a verify
 * button, a code input, five text views, two plain views, the root RelativeLayout and an included
 * V2 header with its own binding. An instance comes from inflating that layout with an inflate
 * overload, or from bind on a view already inflated from it. All routes end in ViewDataBinding
 * with R.layout.clear_account_verifica_activity. References are set once in the constructor and
 * stay final, so code reading editCode or the text views sees the same widgets for the binding's
 * whole life.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class ClearAccountVerificaActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonVerify;

  @NonNull
  public final EditText editCode;

  /**
   * Binding object of the included header layout rather than a View, so header views are reached
   * as fields of this object.
   */
  @NonNull
  public final BaseHeaderV2Binding headerV2Include;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  protected ClearAccountVerificaActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonVerify, EditText editCode,
      BaseHeaderV2Binding headerV2Include, RelativeLayout layoutRoot, TextView textTitle,
      TextView textSubtitle, TextView textHint, TextView textNote, TextView textAction,
      View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerify = buttonVerify;
    this.editCode = editCode;
    this.headerV2Include = headerV2Include;
    this.layoutRoot = layoutRoot;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textHint = textHint;
    this.textNote = textNote;
    this.textAction = textAction;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static ClearAccountVerificaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params for the inflated tree; when attachToRoot is true the tree is
   * also added to root, otherwise root is only used to build those params.
   */
  @NonNull
  public static ClearAccountVerificaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClearAccountVerificaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.clear_account_verifica_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ClearAccountVerificaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.clear_account_verifica_activity, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from clear_account_verifica_activity, because the
   * binding is looked up by that layout id; the default component is used.
   */
  public static ClearAccountVerificaActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClearAccountVerificaActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ClearAccountVerificaActivityBinding)ViewDataBinding.bind(component, view, R.layout.clear_account_verifica_activity);
  }
}
