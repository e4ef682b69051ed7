/*
 * Binds the two views of the home_work_select_pup layout, an ImageView and a TextView, to final
 * fields. Callers create an instance with bind for an existing view or inflate for a new one. The
 * overloads without a component fetch DataBindingUtil's default component and hand off to the
 * deprecated forms that pass the layout id.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class HomeWorkSelectPupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView selectText;

  /**
   * Both views arrive from the concrete subclass in a fixed order, icon first and then text.
   */
  protected HomeWorkSelectPupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectIcon, TextView selectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectIcon = selectIcon;
    this.selectText = selectText;
  }

  public static HomeWorkSelectPupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWorkSelectPupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of home_work_select_pup, because the cast relies on that.
    return (HomeWorkSelectPupBinding)bind(component, view, R.layout.home_work_select_pup);
  }

  @NonNull
  public static HomeWorkSelectPupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWorkSelectPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root immediately. With false, root supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWorkSelectPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeWorkSelectPupBinding)inflateInternal(inflater, R.layout.home_work_select_pup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeWorkSelectPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeWorkSelectPupBinding)inflateInternal(inflater, R.layout.home_work_select_pup, null, false, component);
  }
}
