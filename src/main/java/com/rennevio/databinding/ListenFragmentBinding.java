/*
 * Holds typed references to every view of the listen_fragment layout: a CourseGuideLayoutBinding
 * header plus four runs of ten views each (icons, linear items, relative containers and texts). A
 * subclass fills them through the protected constructor, and the static factories produce one
 * either by inflating listen_fragment or by wrapping an inflated root. All factory paths use the
 * same layout id, so a change to that layout's views must be matched by the fields, the
 * constructor parameters and the subclass that calls it. No method here changes a view; the class
 * only hands out references.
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

public abstract class ListenFragmentBinding extends ViewDataBinding {
  /**
   * A binding type, not a View: the header's views are reached through the members of
   * CourseGuideLayoutBinding.
   */
  @NonNull
  public final CourseGuideLayoutBinding baseHeader;

  /**
   * The ten ivIcon fields are set positionally and independently; nothing here links ivIcon3 to
   * layoutItem3 or textView3, so any grouping by number comes from the layout alone.
   */
  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final ImageView ivIcon6;

  @NonNull
  public final ImageView ivIcon7;

  @NonNull
  public final ImageView ivIcon8;

  @NonNull
  public final ImageView ivIcon9;

  @NonNull
  public final ImageView ivIcon10;

  /**
   * Ten LinearLayout items in a row of fields; a caller that loops over them has to list them
   * itself, because the class offers no array or list.
   */
  @NonNull
  public final LinearLayout layoutItem1;

  @NonNull
  public final LinearLayout layoutItem2;

  @NonNull
  public final LinearLayout layoutItem3;

  @NonNull
  public final LinearLayout layoutItem4;

  @NonNull
  public final LinearLayout layoutItem5;

  @NonNull
  public final LinearLayout layoutItem6;

  @NonNull
  public final LinearLayout layoutItem7;

  @NonNull
  public final LinearLayout layoutItem8;

  @NonNull
  public final LinearLayout layoutItem9;

  @NonNull
  public final LinearLayout layoutItem10;

  /**
   * The relativeLayout fields follow the same one-to-one storage as the others, with no check that
   * any two refer to distinct views.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  /**
   * Forty-one view parameters bound purely by position. Several share a type, so swapping two
   * arguments of one type still compiles: passing the second icon first would store it in ivIcon1
   * and the first icon in ivIcon2, with no error.
   */
  protected ListenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseGuideLayoutBinding baseHeader, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3,
      ImageView ivIcon4, ImageView ivIcon5, ImageView ivIcon6, ImageView ivIcon7, ImageView ivIcon8,
      ImageView ivIcon9, ImageView ivIcon10, LinearLayout layoutItem1, LinearLayout layoutItem2,
      LinearLayout layoutItem3, LinearLayout layoutItem4, LinearLayout layoutItem5,
      LinearLayout layoutItem6, LinearLayout layoutItem7, LinearLayout layoutItem8,
      LinearLayout layoutItem9, LinearLayout layoutItem10, RelativeLayout relativeLayout1,
      RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
      RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7,
      RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10) {
    // Runs before the assignments as Java requires; ViewDataBinding keeps the root and uses
    // _localFieldCount to size what it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseHeader = baseHeader;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.ivIcon8 = ivIcon8;
    this.ivIcon9 = ivIcon9;
    this.ivIcon10 = ivIcon10;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.layoutItem3 = layoutItem3;
    this.layoutItem4 = layoutItem4;
    this.layoutItem5 = layoutItem5;
    this.layoutItem6 = layoutItem6;
    this.layoutItem7 = layoutItem7;
    this.layoutItem8 = layoutItem8;
    this.layoutItem9 = layoutItem9;
    this.layoutItem10 = layoutItem10;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
  }

  @NonNull
  public static ListenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateWithComponent, but with DataBindingUtil's default component, which is null
    // unless one was set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListenFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must place the returned root into a
    // view hierarchy.
    return inflateInternal(inflater, R.layout.listen_fragment, null, false, component);
  }

  @NonNull
  public static ListenFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the given parent for layout params; the root is added to it only when attachToParent
    // is true.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListenFragmentBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Marked deprecated, yet inflateWithParent depends on it, so removing it would break that
    // path.
    return inflateInternal(inflater, R.layout.listen_fragment, parent, attachToParent, component);
  }

  public static ListenFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from listen_fragment rather than inflating a new tree.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListenFragmentBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The binding found for this layout id is cast to ListenFragmentBinding, so the view must be
    // that layout's root.
    return (ListenFragmentBinding)bind(component, view, R.layout.listen_fragment);
  }
}
