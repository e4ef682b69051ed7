/*
 * Exposes thirty views of the loop_test_activity layout through the androidx ViewDataBinding base,
 * among them an input field, a fill-in view, a grid, two scrolling lists, a seek bar and a web
 * view. inflate creates a binding from the layout resource, and bind wraps a root view that
 * already came from it. Overloads without a component parameter supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Only those
 * deprecated overloads call into ViewDataBinding, so every path reaches the same library code for
 * this one layout id.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

/**
 * Every field is final and assigned only in the constructor, so a binding's views never change
 * after creation. To work with a different view tree, create a new binding.
 */
public abstract class LoopTestActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputText;

  @NonNull
  public final FillBlankView fillBlankView;

  @NonNull
  public final FixGridLayout gridLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final RelativeLayout relativeFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final RecycleViewScroll recycleFirst;

  @NonNull
  public final RecycleViewScroll recycleSecond;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MyScrollerView scrollerView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final TextView textTenth;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewFourth;

  @NonNull
  public final WebView webView;

  /**
   * The thirty views are taken by position, and many parameters share a type: ten TextViews, four
   * ImageViews, four Views, and two of each container and list. The compiler therefore cannot
   * catch two swapped arguments, so a caller must pass them in exactly this order.
   */
  protected LoopTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, FillBlankView fillBlankView, FixGridLayout gridLayout,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth,
      LinearLayout linearFirst, RelativeLayout relativeFirst, LinearLayout linearSecond,
      RelativeLayout relativeSecond, RecycleViewScroll recycleFirst,
      RecycleViewScroll recycleSecond, SeekBar seekBar, MyScrollerView scrollerView,
      TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
      TextView textFifth, TextView textSixth, TextView textSeventh, TextView textEighth,
      TextView textNinth, TextView textTenth, View viewFirst, View viewSecond, View viewThird,
      View viewFourth, WebView webView) {
    // Java requires the base call to come first. It records the component and root and sizes the
    // observed-field table before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.fillBlankView = fillBlankView;
    this.gridLayout = gridLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.linearFirst = linearFirst;
    this.relativeFirst = relativeFirst;
    this.linearSecond = linearSecond;
    this.relativeSecond = relativeSecond;
    this.recycleFirst = recycleFirst;
    this.recycleSecond = recycleSecond;
    this.seekBar = seekBar;
    this.scrollerView = scrollerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
    this.webView = webView;
  }

  @NonNull
  public static LoopTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Worked path: inflate(inflater) calls inflate(inflater, component) with the default
    // component. That overload calls inflateInternal(inflater, R.layout.loop_test_activity, null,
    // false, component).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoopTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // inflated view. With attachToRoot true, the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component given here is used as-is, so null means no binding component, even when a
    // default has been set.
    return ViewDataBinding.inflateInternal(inflater, R.layout.loop_test_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoopTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.loop_test_activity, null, false, component);
  }

  public static LoopTestActivityBinding bind(@NonNull View view) {
    // The lookup is keyed on the loop_test_activity layout id. Therefore view must be the root of
    // a tree inflated from that layout with data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopTestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this type.
    return (LoopTestActivityBinding)bind(component, view, R.layout.loop_test_activity);
  }
}
