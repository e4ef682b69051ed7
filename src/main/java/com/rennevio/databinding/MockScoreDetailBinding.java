/*
 * Holds typed references to the views of mock_score_detail_fragment, among them two
 * RecycleViewScroll lists inside a horizontal scroll container and fourteen texts. Most references
 * are passed in by a subclass through the constructor. Two button views are instead looked up from
 * the root by id at construction time. The static factories inflate that layout or wrap a root
 * inflated from it, and every path uses the same layout id.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

public abstract class MockScoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  /**
   * Stored as a HorizontalScrollView, so only what that class offers is reachable without a cast.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout layoutItem1;

  @NonNull
  public final LinearLayout layoutItem2;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * recycleView1 and recycleView2 share a type and sit next to each other in the constructor, so
   * swapping their arguments compiles and silently exchanges the two lists.
   */
  @NonNull
  public final RecycleViewScroll recycleView1;

  @NonNull
  public final RecycleViewScroll recycleView2;

  @NonNull
  public final TextView textView1;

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

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  /**
   * Comes last in the constructor even though it is a plain View; callers must keep it in that
   * position.
   */
  @NonNull
  public final View viewDivider;

  protected MockScoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView1, CardView cardView2, HorizontalScrollView scrollView,
      LinearLayout layoutItem1, LinearLayout layoutItem2, RelativeLayout relativeLayout1,
      RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RecycleViewScroll recycleView1,
      RecycleViewScroll recycleView2, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14, View viewDivider) {
    // Must run before any field is set, and it also makes _root valid for the id lookups further
    // down.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.scrollView = scrollView;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.recycleView1 = recycleView1;
    this.recycleView2 = recycleView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.viewDivider = viewDivider;
    // findViewById searches _root and its descendants and returns null when no view has this id,
    // so the field is null if the layout lacks btn_total_score_info; for example, calling
    // setOnClickListener on it would then throw a NullPointerException.
    this.btnTotalScoreInfo = _root.findViewById(R.id.btn_total_score_info);
    // Same lookup for btn_score_info; it may be null for the same reason, so check it before use.
    this.btnScoreInfo = _root.findViewById(R.id.btn_score_info);
  }

  /** The intro buttons MockScoreDetailFragment opens the total and the section score intros with. */
  public final View btnTotalScoreInfo;
  public final View btnScoreInfo;

  @NonNull
  public static MockScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockScoreDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned root itself.
    return inflateInternal(inflater, R.layout.mock_score_detail_fragment, null, false, component);
  }

  @NonNull
  public static MockScoreDetailBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, which is null unless the app set one; the parent gives layout
    // params, and the root is added to it only when attachToParent is true.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockScoreDetailBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.mock_score_detail_fragment, parent, attachToParent, component);
  }

  public static MockScoreDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockScoreDetailBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The binding for mock_score_detail_fragment is cast to this class, so the view must be that
    // layout's root, and the constructor's id lookups then run against it.
    return (MockScoreDetailBinding)bind(component, view, R.layout.mock_score_detail_fragment);
  }
}
