package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.menu_layout_new.
 * Each field is assigned once, in the constructor.
 */
public abstract class MenuLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout rlMt;

  @NonNull
  public final RecyclerView rvChoice;

  @NonNull
  public final View vCover;

  protected MenuLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReset, Button btnSure, ConstraintLayout clRoot, Guideline guideline,
      RelativeLayout rlMt, RecyclerView rvChoice, View vCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.clRoot = clRoot;
    this.guideline = guideline;
    this.rlMt = rlMt;
    this.rvChoice = rvChoice;
    this.vCover = vCover;
  }

  @NonNull
  public static MenuLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MenuLayoutNewBinding>inflateInternal(inflater, R.layout.menu_layout_new, null, false, component);
  }

  @NonNull
  public static MenuLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuLayoutNewBinding>inflateInternal(inflater, R.layout.menu_layout_new, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated menu_layout_new layout.
   */
  public static MenuLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuLayoutNewBinding) ViewDataBinding.bind(component, view, R.layout.menu_layout_new);
  }
}
