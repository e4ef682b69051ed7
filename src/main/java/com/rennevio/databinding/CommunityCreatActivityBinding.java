/*
 * Holds typed references to the views of the community_creat_activity layout and offers static
 * factories that inflate that layout or bind an existing view to it. The one-argument bind and the
 * inflate overloads without a component fetch DataBindingUtil's default component. They forward it
 * to the deprecated overloads, which pass the layout id to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type. The protected constructor only stores the
 * views it is given, so each field stays fixed for the life of the binding.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.weight.FixGridLayout;

@SuppressWarnings("ALL")
public abstract class CommunityCreatActivityBinding extends ViewDataBinding {

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final FixGridLayout gridLayout;

  /**
   * Holds a nested binding object rather than a plain view, so the header's own views are reached
   * through its fields.
   */
  @NonNull
  public final BaseHeaderBinding titleBar;

  @NonNull
  public final RadioButton radioPublic;

  @NonNull
  public final RadioButton radioPrivate;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tipText;

  protected CommunityCreatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText contentEdit, FixGridLayout gridLayout,
      BaseHeaderBinding titleBar, RadioButton radioPublic, RadioButton radioPrivate,
      RadioGroup radioGroup, RecyclerView imageList, TextView countText, TextView hintText,
      TextView tipText) {
    // The superclass receives the component, root view and local field count before any field
    // below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.contentEdit = contentEdit;
    this.gridLayout = gridLayout;
    this.titleBar = titleBar;
    this.radioPublic = radioPublic;
    this.radioPrivate = radioPrivate;
    this.radioGroup = radioGroup;
    this.imageList = imageList;
    this.countText = countText;
    this.hintText = hintText;
    this.tipText = tipText;
  }

  public static CommunityCreatActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static CommunityCreatActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this view is of another
    // class.
    return (CommunityCreatActivityBinding)bind(component, view, R.layout.community_creat_activity);
  }

  @NonNull
  public static CommunityCreatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityCreatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflated view takes the parent's layout
    // params but is not added to the parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static CommunityCreatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommunityCreatActivityBinding)inflateInternal(inflater, R.layout.community_creat_activity, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static CommunityCreatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated root detached and without parent layout
    // params.
    return (CommunityCreatActivityBinding)inflateInternal(inflater, R.layout.community_creat_activity, null, false, component);
  }
}
