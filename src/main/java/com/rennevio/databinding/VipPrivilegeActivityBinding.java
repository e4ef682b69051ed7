/*
 * Binding for the vip_privilege_activity screen. It exposes an included header binding plus three
 * image, three RelativeLayout and three text views as final fields, set once by a concrete
 * subclass. The inflate overloads build the tree from R.layout.vip_privilege_activity and the bind
 * overloads wrap an existing one. The short forms pass DataBindingUtil's default component on to
 * the deprecated forms that take a component explicitly.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class VipPrivilegeActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderBinding headerInclude;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final RelativeLayout relativeOne;

  @NonNull
  public final RelativeLayout relativeTwo;

  @NonNull
  public final RelativeLayout relativeThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Same-typed views arrive in runs of three. Swapping two arguments of one type compiles and
   * stores the wrong view in a field.
   */
  protected VipPrivilegeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderBinding headerInclude, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, RelativeLayout relativeOne, RelativeLayout relativeTwo,
      RelativeLayout relativeThree, TextView textOne, TextView textTwo, TextView textThree) {
    // Runs before the field assignments, as Java requires. The fields are final, so this
    // constructor is the only place they can be set.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.relativeOne = relativeOne;
    this.relativeTwo = relativeTwo;
    this.relativeThree = relativeThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @NonNull
  public static VipPrivilegeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload with an Object component, which inflates with a null parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipPrivilegeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipPrivilegeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here but serves as the DataBindingComponent for the new
    // binding.
    return ViewDataBinding.<VipPrivilegeActivityBinding>inflateInternal(inflater, R.layout.vip_privilege_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipPrivilegeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipPrivilegeActivityBinding>inflateInternal(inflater, R.layout.vip_privilege_activity, null, false, component);
  }

  public static VipPrivilegeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipPrivilegeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding is created for view. A view from a different
    // layout does not yield this type, and the cast fails.
    return (VipPrivilegeActivityBinding)bind(component, view, R.layout.vip_privilege_activity);
  }
}
