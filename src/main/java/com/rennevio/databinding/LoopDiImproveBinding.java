package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.loop_di_improve.
 * Each field is assigned once, in the constructor.
 */
public abstract class LoopDiImproveBinding extends ViewDataBinding {
  @NonNull
  public final View topBar;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView btnShadowing;

  @NonNull
  public final TextView btnPractice;

  @NonNull
  public final View popupAnchor;

  protected LoopDiImproveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topBar, LinearLayout recommendLayout, RecyclerView rvRecommend, TextView btnShadowing, TextView btnPractice, View popupAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.recommendLayout = recommendLayout;
    this.rvRecommend = rvRecommend;
    this.btnShadowing = btnShadowing;
    this.btnPractice = btnPractice;
    this.popupAnchor = popupAnchor;
  }

  @NonNull
  public static LoopDiImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopDiImproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoopDiImproveBinding>inflateInternal(inflater, R.layout.loop_di_improve, null, false, component);
  }

  @NonNull
  public static LoopDiImproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoopDiImproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoopDiImproveBinding>inflateInternal(inflater, R.layout.loop_di_improve, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated loop_di_improve layout.
   */
  public static LoopDiImproveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoopDiImproveBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoopDiImproveBinding) ViewDataBinding.bind(component, view, R.layout.loop_di_improve);
  }
}
