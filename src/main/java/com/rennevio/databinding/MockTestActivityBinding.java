/*
 * Binds the mock_test_activity layout, turning a mix of standard widgets and the app's own
 * FillBlankView, FixGridLayout, RecycleViewScroll and MyScrollerView into final public fields. A
 * concrete subclass from the data binding library finds these views and hands them to the
 * protected constructor, and the static inflate and bind overloads all resolve to
 * R.layout.mock_test_activity.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.FixGridLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;
import com.rennevio.weight.textfillinview.FillBlankView;

public abstract class MockTestActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final FillBlankView fillBlankView;

  @NonNull
  public final FixGridLayout gridLayout;

  /**
   * The first of two plain View dividers; divider2 is the other and comes last in the constructor.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final RelativeLayout relativeOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final RelativeLayout relativeTwo;

  @NonNull
  public final RelativeLayout relativeThree;

  @NonNull
  public final RecycleViewScroll listView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MyScrollerView scrollerView;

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
  public final View divider2;

  /**
   * Twenty-three arguments are matched by position, and several share a type: two View dividers,
   * four ImageViews, two LinearLayouts, three RelativeLayouts and six TextViews. divider sits
   * fourth while divider2 follows the text views, so a subclass must keep exactly this order or
   * views land in the wrong fields without a compile error.
   */
  protected MockTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, FillBlankView fillBlankView, FixGridLayout gridLayout, View divider,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      LinearLayout linearOne, RelativeLayout relativeOne, LinearLayout linearTwo,
      RelativeLayout relativeTwo, RelativeLayout relativeThree, RecycleViewScroll listView,
      SeekBar seekBar, MyScrollerView scrollerView, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.fillBlankView = fillBlankView;
    this.gridLayout = gridLayout;
    this.divider = divider;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.linearOne = linearOne;
    this.relativeOne = relativeOne;
    this.linearTwo = linearTwo;
    this.relativeTwo = relativeTwo;
    this.relativeThree = relativeThree;
    this.listView = listView;
    this.seekBar = seekBar;
    this.scrollerView = scrollerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.divider2 = divider2;
  }

  @NonNull
  public static MockTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component; the root comes back with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters; the view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MockTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mock_test_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MockTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload fixes the parent to null and attachToRoot to false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mock_test_activity, null, false, component);
  }

  public static MockTestActivityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated mock_test_activity; its tag tells the library which
    // binding class to use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockTestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MockTestActivityBinding)ViewDataBinding.bind(component, view, R.layout.mock_test_activity);
  }
}
