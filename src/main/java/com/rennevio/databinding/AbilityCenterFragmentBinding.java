/*
 * Gives typed access to the views of the ability_center_fragment layout, built on the androidx
 * data-binding ViewDataBinding base. The inflate overloads create a binding from that layout
 * resource, and the bind overloads wrap a root view that was already inflated from it. Each short
 * overload passes DataBindingUtil's default component on to a longer one, which makes the single
 * call into ViewDataBinding. The final public fields hold a card, an image, two containers, a
 * RecycleViewScroll and seven text views, all set once at construction.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

/**
 * The class is abstract, so instances come only from a subclass that has located the views.
 * Callers obtain one through inflate or bind, not through a constructor.
 */
public abstract class AbilityCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecycleViewScroll recycleView;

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

  /**
   * The base constructor keeps the component and root, and sizes its table of observed fields from
   * _localFieldCount. The views are then stored positionally.
   */
  protected AbilityCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, LinearLayout linearLayout,
      RelativeLayout relativeLayout, RecycleViewScroll recycleView, TextView textFirst,
      TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth,
      TextView textSixth, TextView textSeventh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.recycleView = recycleView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
  }

  @NonNull
  public static AbilityCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This call ends in inflateInternal with a null root and attachToRoot false, so the returned
    // root has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbilityCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbilityCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it. component may be null, which is what getDefaultComponent returns when no default has
    // been set.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ability_center_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AbilityCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ability_center_fragment, null, false, component);
  }

  public static AbilityCenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbilityCenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding against this layout id, so view must be the root of an
    // ability_center_fragment tree inflated with data binding. The cast narrows the
    // ViewDataBinding result to this type.
    return (AbilityCenterFragmentBinding)bind(component, view, R.layout.ability_center_fragment);
  }
}
