/*
 * Binds the loop_answer_activity layout, exposing its check box, included header, containers,
 * list, refresh layout and text views as final fields. The constructor stores what a concrete
 * subclass located, and every static factory delegates to the data binding library with
 * R.layout.loop_answer_activity.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LoopAnswerActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * A nested binding for the included header, not a view; its views hang off its own fields.
   */
  @NonNull
  public final BaseHeaderWhiteBinding toolbar;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refresh container from the scwang SmartRefreshLayout library; this class only holds the
   * reference.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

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

  /**
   * Arguments bind by position, and the six TextView and two RelativeLayout arguments are
   * interchangeable to the compiler, so their order must match what the subclass found.
   */
  protected LoopAnswerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, BaseHeaderWhiteBinding toolbar,
      RelativeLayout layoutOne, RelativeLayout layoutTwo, RecyclerView recyclerView,
      SmartRefreshLayout smartRefresh, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView textSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.toolbar = toolbar;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
  }

  @NonNull
  public static LoopAnswerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the default component and no parent, returning a
    // detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoopAnswerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoopAnswerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout parameters; attachToRoot true also adds the view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.loop_answer_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoopAnswerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.loop_answer_activity, null, false, component);
  }

  public static LoopAnswerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopAnswerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already the root of loop_answer_activity, identified by its tag.
    return (LoopAnswerActivityBinding)ViewDataBinding.bind(component, view, R.layout.loop_answer_activity);
  }
}
