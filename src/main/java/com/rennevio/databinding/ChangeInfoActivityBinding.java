/*
 * Abstract binding for the change_info_activity layout. It exposes the confirm button, the name
 * field, the avatar image, a zoomable PhotoView, two labels, the divider, and the nested
 * BaseHeaderBinding of the included header. Static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by R.layout.change_info_activity.
 * The shorter overloads only add DataBindingUtil's default component, so the layout id appears
 * only in the two versions that take a component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ChangeInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText nameEdit;

  /**
   * This is a binding object for an included layout, not a view; the header's own views are
   * reached through its fields.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View divider;

  /**
   * Each argument is stored as given in a final field, so these view references stay fixed for the
   * life of this binding.
   */
  protected ChangeInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, EditText nameEdit, BaseHeaderBinding header, ImageView avatarImage,
      PhotoView photoView, RelativeLayout layout, TextView textView, TextView textView2,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.nameEdit = nameEdit;
    this.header = header;
    this.avatarImage = avatarImage;
    this.photoView = photoView;
    this.layout = layout;
    this.textView = textView;
    this.textView2 = textView2;
    this.divider = divider;
  }

  @NonNull
  public static ChangeInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ChangeInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.change_info_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChangeInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.change_info_activity, null, false, component);
  }

  /**
   * Reuses an already inflated view tree of this layout instead of inflating a new one, and passes
   * the default component.
   */
  public static ChangeInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangeInfoActivityBinding)bind(component, view, R.layout.change_info_activity);
  }
}
