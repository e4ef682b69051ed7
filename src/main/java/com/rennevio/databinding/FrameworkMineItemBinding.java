/*
 * Binds the five views of the framework_mine_item layout (a card, two images and two texts) and
 * supplies static bind and inflate factories. The convenience overloads pick up DataBindingUtil's
 * default component and pass it to the deprecated ones. Those give the layout id to
 * ViewDataBinding and cast what comes back.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

@SuppressWarnings("ALL")
public abstract class FrameworkMineItemBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected FrameworkMineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView iconView, ImageView arrowView, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static FrameworkMineItemBinding bind(@NonNull View view) {
    // Forwards to the two-argument overload with the default component, which is null if none was
    // ever set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static FrameworkMineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds. If the view yields another
    // class, this cast throws ClassCastException.
    return (FrameworkMineItemBinding)bind(component, view, R.layout.framework_mine_item);
  }

  @NonNull
  public static FrameworkMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameworkMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has an effect only when root is non-null. Otherwise the inflated view comes
    // back detached.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FrameworkMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FrameworkMineItemBinding)inflateInternal(inflater, R.layout.framework_mine_item, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FrameworkMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload called with a null parent and no attachment.
    return (FrameworkMineItemBinding)inflateInternal(inflater, R.layout.framework_mine_item, null, false, component);
  }
}
