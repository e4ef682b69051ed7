/*
 * Gives typed access to the views of the ai_score_detail_fragment layout: an included header
 * binding, a score image, a scroll container and two text views. The static inflate and bind
 * methods are the entry points. Each ends in ViewDataBinding.inflateInternal or bind for this
 * layout id, which returns a concrete instance of this abstract class with the fields filled in.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class AiScoreDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final VipClassLBinding includedHeader;

  @NonNull
  public final ImageView scoreImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView titleText;

  /**
   * Fields are matched by parameter name, not position, so titleText and scoreText being assigned
   * in swapped order changes nothing. A caller must still pass the views in parameter order.
   */
  protected AiScoreDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VipClassLBinding includedHeader, ImageView scoreImage, NestedScrollView scrollView,
      TextView scoreText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.scoreImage = scoreImage;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.scoreText = scoreText;
  }

  @NonNull
  public static AiScoreDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with DataBindingUtil's default component, which stays
    // null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiScoreDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_* attributes have no parent to
    // build params from. They take effect only once the view is added somewhere.
    return ViewDataBinding.<AiScoreDetailFragmentBinding>inflateInternal(inflater, R.layout.ai_score_detail_fragment, null, false, component);
  }

  @NonNull
  public static AiScoreDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiScoreDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the two-argument one do the inflating; the two overloads without a
    // component just add the default one and end here.
    return ViewDataBinding.<AiScoreDetailFragmentBinding>inflateInternal(inflater, R.layout.ai_score_detail_fragment, root, attachToRoot, component);
  }

  public static AiScoreDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiScoreDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one. The cast
    // holds because the lookup is keyed by this class's layout id.
    return (AiScoreDetailFragmentBinding)bind(component, view, R.layout.ai_score_detail_fragment);
  }
}
