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

/**
 * Holds final references to the views of R.layout.read_fragment.
 * Each field is assigned once, in the constructor.
 */
public abstract class ReadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CourseGuideLayoutBinding readInclude;

  @NonNull
  public final ImageView ivHeadFib;

  @NonNull
  public final ImageView ivHeadFibR;

  @NonNull
  public final ImageView ivHeadMcm;

  @NonNull
  public final ImageView ivHeadMcs;

  @NonNull
  public final ImageView ivHeadRo;

  @NonNull
  public final LinearLayout relativeLayout1;

  @NonNull
  public final LinearLayout relativeLayout2;

  @NonNull
  public final LinearLayout relativeLayout3;

  @NonNull
  public final LinearLayout relativeLayout4;

  @NonNull
  public final LinearLayout relativeLayout5;

  @NonNull
  public final RelativeLayout rlCFib;

  @NonNull
  public final RelativeLayout rlCFibR;

  @NonNull
  public final RelativeLayout rlCMcm;

  @NonNull
  public final RelativeLayout rlCMcs;

  @NonNull
  public final RelativeLayout rlCRo;

  @NonNull
  public final TextView tvFib;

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

  protected ReadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseGuideLayoutBinding readInclude, ImageView ivHeadFib, ImageView ivHeadFibR,
      ImageView ivHeadMcm, ImageView ivHeadMcs, ImageView ivHeadRo, LinearLayout relativeLayout1,
      LinearLayout relativeLayout2, LinearLayout relativeLayout3, LinearLayout relativeLayout4,
      LinearLayout relativeLayout5, RelativeLayout rlCFib, RelativeLayout rlCFibR,
      RelativeLayout rlCMcm, RelativeLayout rlCMcs, RelativeLayout rlCRo, TextView tvFib,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readInclude = readInclude;
    this.ivHeadFib = ivHeadFib;
    this.ivHeadFibR = ivHeadFibR;
    this.ivHeadMcm = ivHeadMcm;
    this.ivHeadMcs = ivHeadMcs;
    this.ivHeadRo = ivHeadRo;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.rlCFib = rlCFib;
    this.rlCFibR = rlCFibR;
    this.rlCMcm = rlCMcm;
    this.rlCMcs = rlCMcs;
    this.rlCRo = rlCRo;
    this.tvFib = tvFib;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @NonNull
  public static ReadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReadFragmentBinding>inflateInternal(inflater, R.layout.read_fragment, null, false, component);
  }

  @NonNull
  public static ReadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReadFragmentBinding>inflateInternal(inflater, R.layout.read_fragment, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated read_fragment layout.
   */
  public static ReadFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReadFragmentBinding) ViewDataBinding.bind(component, view, R.layout.read_fragment);
  }
}
