/*
 * Gives typed access to the views of R.layout.home_work_item: a ConstraintLayout, an ImageView, a
 * RecycleViewScroll and four TextViews. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into ViewDataBinding.bind, both with that
 * layout. The constructor fills the seven final fields in parameter order.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class HomeWorkItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView itemImage;

  /**
   * Held as the RecycleViewScroll type from com.rennevio.weight, so its own methods are reachable
   * directly. Nothing in this class configures it.
   */
  @NonNull
  public final RecycleViewScroll scrollList;

  /**
   * itemSubtitle, itemTitle, itemTime and itemLabel are four consecutive TextView parameters.
   * Their position alone decides which view each field names.
   */
  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemLabel;

  /**
   * The superclass call comes first, and then each of the seven arguments is stored once. The
   * fields are final, so a binding never points at a different view later.
   */
  protected HomeWorkItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ImageView itemImage, RecycleViewScroll scrollList,
      TextView itemSubtitle, TextView itemTitle, TextView itemTime, TextView itemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.itemImage = itemImage;
    this.scrollList = scrollList;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.itemTime = itemTime;
    this.itemLabel = itemLabel;
  }

  @NonNull
  public static HomeWorkItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, a null parent with
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWorkItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeWorkItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.home_work_item; both deprecated inflate forms must name the layout that bind
    // names.
    return ViewDataBinding.<HomeWorkItemBinding2>inflateInternal(inflater, R.layout.home_work_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeWorkItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root view has to be attached by the caller.
    return ViewDataBinding.<HomeWorkItemBinding2>inflateInternal(inflater, R.layout.home_work_item, null, false, component);
  }

  public static HomeWorkItemBinding2 bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWorkItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding of the view for R.layout.home_work_item and casts it to this type.
    return (HomeWorkItemBinding2)bind(component, view, R.layout.home_work_item);
  }
}
