/*
 * Gives direct references to the views of the ai_score_fragment layout, so callers reach them
 * without looking them up by id. The static factories either inflate that layout or wrap a root
 * that is already inflated. Every path ends in inflateInternal or bind with the same layout id, so
 * the field types must stay in step with that layout. A concrete subclass supplies the views
 * through the protected constructor, which passes the component, root and local field count to
 * ViewDataBinding and then stores each reference.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AiScoreFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView ivIcon1;

  /**
   * Typed as VipClassLBinding rather than as a View, so code reaches what it wraps through that
   * type's own members and not through this class.
   */
  @NonNull
  public final VipClassLBinding innerBinding;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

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

  @NonNull
  public final TextView textView11;

  protected AiScoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView textView1, ImageView ivIcon1, VipClassLBinding innerBinding,
      ImageView ivIcon2, ImageView ivIcon3, TextView textView2, RelativeLayout relativeLayout,
      SmartRefreshLayout refreshLayout, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, TextView textView11) {
    // Java needs the super call before any field is assigned; ViewDataBinding keeps the root and
    // sizes its table of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.textView1 = textView1;
    this.ivIcon1 = ivIcon1;
    this.innerBinding = innerBinding;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.textView2 = textView2;
    this.relativeLayout = relativeLayout;
    this.refreshLayout = refreshLayout;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  @NonNull
  public static AiScoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The component comes from DataBindingUtil's default, which stays null unless the app set one.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiScoreFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no layout params from a parent, and the
    // caller must add it to a hierarchy itself.
    return inflateInternal(inflater, R.layout.ai_score_fragment, null, false, component);
  }

  @NonNull
  public static AiScoreFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params; with true the inflated
    // root is also added to it.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiScoreFragmentBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Deprecated, but inflateWithParent still routes through here, so it must keep working.
    return inflateInternal(inflater, R.layout.ai_score_fragment, parent, attachToParent, component);
  }

  public static AiScoreFragmentBinding bind(@NonNull View view) {
    // Wraps an existing root instead of inflating a new one, and uses the same default component
    // as inflate.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiScoreFragmentBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this class, so the view
    // passed in must be the root of ai_score_fragment.
    return (AiScoreFragmentBinding)bind(component, view, R.layout.ai_score_fragment);
  }
}
