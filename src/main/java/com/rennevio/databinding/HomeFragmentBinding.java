/*
 * Gives typed access to the views of the mine_fragment layout, which every bind and inflate method
 * here passes as its layout id. Bindings come either from wrapping an existing view tree with bind
 * or from a fresh inflation through inflateInternal. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor only stores what it is given, and the
 * fields are afterwards read-only references.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

/**
 * Abstract: bind and inflateInternal return a subclass instance, which the static methods cast to
 * this type.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  /**
   * includedHeader and includedSection hold the bindings of included layouts, so their inner views
   * are reached through those objects, not through fields of this class.
   */
  @NonNull
  public final BaseHeaderBinding includedHeader;

  @NonNull
  public final BannerBinding includedSection;

  /**
   * iconImage1 to iconImage6 and rowLayout1 to rowLayout6 are numbered by field order only;
   * nothing here links an icon to the row with the same number.
   */
  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final ImageView iconImage4;

  @NonNull
  public final ImageView iconImage5;

  @NonNull
  public final ImageView iconImage6;

  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final RelativeLayout rowLayout1;

  @NonNull
  public final RelativeLayout rowLayout2;

  @NonNull
  public final RelativeLayout rowLayout3;

  @NonNull
  public final RelativeLayout rowLayout4;

  @NonNull
  public final RelativeLayout rowLayout5;

  @NonNull
  public final RelativeLayout rowLayout6;

  @NonNull
  public final RecycleViewScroll scrollList;

  /**
   * textItem1 to textItem18 share one type, so a swapped argument in the constructor would still
   * compile. Their order here and in the constructor must stay aligned.
   */
  @NonNull
  public final TextView textItem1;

  @NonNull
  public final TextView textItem2;

  @NonNull
  public final TextView textItem3;

  @NonNull
  public final TextView textItem4;

  @NonNull
  public final TextView textItem5;

  @NonNull
  public final TextView textItem6;

  @NonNull
  public final TextView textItem7;

  @NonNull
  public final TextView textItem8;

  @NonNull
  public final TextView textItem9;

  @NonNull
  public final TextView textItem10;

  @NonNull
  public final TextView textItem11;

  @NonNull
  public final TextView textItem12;

  @NonNull
  public final TextView textItem13;

  @NonNull
  public final TextView textItem14;

  @NonNull
  public final TextView textItem15;

  @NonNull
  public final TextView textItem16;

  @NonNull
  public final TextView textItem17;

  @NonNull
  public final TextView textItem18;

  /**
   * Takes the root, the count of observable local fields, and every child in a fixed positional
   * order. It stores each child in its field after the base constructor has recorded the root.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView avatarImage, BaseHeaderBinding includedHeader,
      BannerBinding includedSection, ImageView iconImage1, ImageView iconImage2,
      ImageView iconImage3, ImageView iconImage4, ImageView iconImage5, ImageView iconImage6,
      LinearLayout rootLinearLayout, RelativeLayout rowLayout1, RelativeLayout rowLayout2,
      RelativeLayout rowLayout3, RelativeLayout rowLayout4, RelativeLayout rowLayout5,
      RelativeLayout rowLayout6, RecycleViewScroll scrollList, TextView textItem1,
      TextView textItem2, TextView textItem3, TextView textItem4, TextView textItem5,
      TextView textItem6, TextView textItem7, TextView textItem8, TextView textItem9,
      TextView textItem10, TextView textItem11, TextView textItem12, TextView textItem13,
      TextView textItem14, TextView textItem15, TextView textItem16, TextView textItem17,
      TextView textItem18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.includedHeader = includedHeader;
    this.includedSection = includedSection;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.iconImage6 = iconImage6;
    this.rootLinearLayout = rootLinearLayout;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rowLayout3 = rowLayout3;
    this.rowLayout4 = rowLayout4;
    this.rowLayout5 = rowLayout5;
    this.rowLayout6 = rowLayout6;
    this.scrollList = scrollList;
    this.textItem1 = textItem1;
    this.textItem2 = textItem2;
    this.textItem3 = textItem3;
    this.textItem4 = textItem4;
    this.textItem5 = textItem5;
    this.textItem6 = textItem6;
    this.textItem7 = textItem7;
    this.textItem8 = textItem8;
    this.textItem9 = textItem9;
    this.textItem10 = textItem10;
    this.textItem11 = textItem11;
    this.textItem12 = textItem12;
    this.textItem13 = textItem13;
    this.textItem14 = textItem14;
    this.textItem15 = textItem15;
    this.textItem16 = textItem16;
    this.textItem17 = textItem17;
    this.textItem18 = textItem18;
  }

  /**
   * Wraps a view already inflated from mine_fragment using the default component; it creates no
   * views.
   */
  public static HomeFragmentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id given to bind must be the one the view was inflated from. The result comes
    // back as a ViewDataBinding and is cast to this class.
    return (HomeFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }

  @NonNull
  public static HomeFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root's layout_* attributes are not
    // turned into layout params.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent during inflation, so the caller must
    // not add it again.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment, parent,
                attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent overload with parent null and attachToParent false.
    return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }
}
