/*
 * Binding for the follow_answer_item layout. It holds final references to a custom grid, a
 * scroll-aware list, several images, texts and containers, and two dividers. A concrete subclass
 * finds all of these and passes them through the single protected constructor. The static inflate
 * overloads create the view tree from R.layout.follow_answer_item and bind wraps an existing one.
 * Overloads without a component use DataBindingUtil's default and forward to the deprecated
 * versions that take a component.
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
import com.rennevio.weight.FixGridLayoutV2;
import com.rennevio.weight.RecycleViewScroll;

public abstract class FollowAnswerItemBinding extends ViewDataBinding {
  @NonNull
  public final FixGridLayoutV2 gridLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final RelativeLayout relativeOne;

  @NonNull
  public final RelativeLayout relativeTwo;

  @NonNull
  public final RelativeLayout relativeThree;

  @NonNull
  public final RecycleViewScroll scrollList;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Views arrive by position and many share a type (five ImageViews, six TextViews, four
   * LinearLayouts). A swapped pair therefore still compiles but stores the wrong view in a field.
   * Each argument is stored unchanged into its same-named field.
   */
  protected FollowAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixGridLayoutV2 gridLayout, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      ImageView imageFour, ImageView imageFive, LinearLayout linearOne, LinearLayout linearTwo,
      LinearLayout linearThree, LinearLayout linearFour, RelativeLayout relativeOne,
      RelativeLayout relativeTwo, RelativeLayout relativeThree, RecycleViewScroll scrollList,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
      TextView textSix, View dividerTop, View dividerBottom) {
    // super must run first. It records the root view and allocates observer slots for
    // _localFieldCount fields before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridLayout = gridLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.relativeOne = relativeOne;
    this.relativeTwo = relativeTwo;
    this.relativeThree = relativeThree;
    this.scrollList = scrollList;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static FollowAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent. If this item is inflated this way as a RecyclerView row, the root's
    // layout_width and layout_height are not resolved against the list. The three-argument form
    // with the list as root and attachToRoot false keeps them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.follow_answer_item through DataBindingUtil and returns the
    // binding for the new root. component is the DataBindingComponent whose binding adapters the
    // binding will use.
    return ViewDataBinding.<FollowAnswerItemBinding>inflateInternal(inflater, R.layout.follow_answer_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowAnswerItemBinding>inflateInternal(inflater, R.layout.follow_answer_item, null, false, component);
  }

  public static FollowAnswerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowAnswerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which concrete binding class to create for view. The cast
    // holds only when view came from follow_answer_item.
    return (FollowAnswerItemBinding)bind(component, view, R.layout.follow_answer_item);
  }
}
