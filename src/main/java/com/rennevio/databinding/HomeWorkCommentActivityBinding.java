/*
 * Maps the home_work_comment_ac layout onto final typed fields. These are an input EditText, a bar
 * held as a BaseHeaderV2Binding, three LinearLayouts, a MyScrollerView, a RecycleViewScroll, two
 * TextViews and a plain View divider. The constructor assigns each field once from views already
 * found in the inflated tree. Instances come from the inflate overloads or from the bind
 * overloads, which attach to an existing view of the layout. The component-free overloads pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;

public abstract class HomeWorkCommentActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputText;

  /**
   * The inputBar field is a BaseHeaderV2Binding object, not a View. Views under it are reached
   * through that object.
   */
  @NonNull
  public final BaseHeaderV2Binding inputBar;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  /**
   * Both scrolling containers are typed as the app's own classes, so their extra methods can be
   * called without a cast.
   */
  @NonNull
  public final MyScrollerView scrollerView;

  @NonNull
  public final RecycleViewScroll recycleView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  /**
   * The divider is typed only as View, so only View methods such as setVisibility are available on
   * it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The three LinearLayout arguments, and the two TextView arguments, share a type within each
   * group. Their order must match the fields, because a swap would compile without error.
   */
  protected HomeWorkCommentActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputText, BaseHeaderV2Binding inputBar, LinearLayout layoutOne,
      LinearLayout layoutTwo, LinearLayout layoutThree, MyScrollerView scrollerView,
      RecycleViewScroll recycleView, TextView emptyText, TextView countText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.inputBar = inputBar;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.scrollerView = scrollerView;
    this.recycleView = recycleView;
    this.emptyText = emptyText;
    this.countText = countText;
    this.divider = divider;
  }

  @NonNull
  public static HomeWorkCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWorkCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root immediately. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWorkCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Although marked deprecated, this overload backs the three-argument form above and must keep
    // working.
    return ViewDataBinding.<HomeWorkCommentActivityBinding>inflateInternal(inflater, R.layout.home_work_comment_ac, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeWorkCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeWorkCommentActivityBinding>inflateInternal(inflater, R.layout.home_work_comment_ac, null, false, component);
  }

  public static HomeWorkCommentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWorkCommentActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from home_work_comment_ac. Otherwise the cast throws ClassCastException.
    return (HomeWorkCommentActivityBinding)bind(component, view, R.layout.home_work_comment_ac);
  }
}
