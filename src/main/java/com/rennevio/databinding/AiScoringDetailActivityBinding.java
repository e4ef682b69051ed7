/*
 * Gives typed access to the views of the ai_scoring_detail_activity layout, either by inflating
 * that layout or by wrapping a view tree already inflated from it. Each factory method ends in one
 * of two base-class calls, always with the same layout id: bind for an existing view, or
 * inflateInternal for a new inflation. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views and nested bindings
 * it is handed, so every field is set once and afterwards only read.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.CustomCircleProgressBar;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;
import com.cunoraz.gifview.library.GifView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Abstract: the objects that bind and inflateInternal return are instances of a subclass, and the
 * static methods here cast them back to this type.
 */
public abstract class AiScoringDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomCircleProgressBar progressCircle1;

  @NonNull
  public final CustomCircleProgressBar progressCircle2;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * cardView1 to cardView7, like the other numbered groups, take their numbers only from field and
   * parameter order, and that order is how the constructor matches each argument to its field.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * A ConstraintLayout Guideline is a positioning helper that draws nothing, so it has no content
   * to set; its position can still be changed from code, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final GifView gifView1;

  @NonNull
  public final GifView gifView2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * includedPanel and includedTabs hold the nested bindings of included layouts, not plain Views.
   * includedTabs has the same BaseHeaderWhiteBinding type used by LearnMainV2ActivityBinding.
   */
  @NonNull
  public final VipClassLBinding includedPanel;

  @NonNull
  public final BaseHeaderWhiteBinding includedTabs;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final MyScrollerView scrollerView;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  /**
   * A RadioGroup keeps at most one of its direct RadioButton children checked. Which of
   * radioButton1 to radioButton6 belong to radioGroup1 or radioGroup2 comes from the layout, not
   * from this class.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecycleViewScroll recycleList1;

  @NonNull
  public final RecycleViewScroll recycleList2;

  @NonNull
  public final RecycleViewScroll recycleList3;

  @NonNull
  public final RecycleViewScroll recycleList4;

  @NonNull
  public final RecycleViewScroll recycleList5;

  @NonNull
  public final SeekBar seekBar;

  /**
   * slidingTabLayout and viewPager are stored separately and nothing in this class connects them,
   * so any pairing of tabs to pages is set up by the code that uses the binding.
   */
  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  /**
   * textItem1 to textItem26 are all TextView, so the constructor's positional parameters cannot
   * catch a swapped pair at compile time. When editing, keep the parameter order and the
   * assignment order below in step.
   */
  @NonNull
  public final TextView textItem1;

  @NonNull
  public final TextView textItem2;

  @NonNull
  public final TextView textItem3;

  @NonNull
  public final TextView textItem4;

  @NonNull
  public final TextView textItem5;

  @NonNull
  public final TextView textItem6;

  @NonNull
  public final TextView textItem7;

  @NonNull
  public final TextView textItem8;

  @NonNull
  public final TextView textItem9;

  @NonNull
  public final TextView textItem10;

  @NonNull
  public final TextView textItem11;

  @NonNull
  public final TextView textItem12;

  @NonNull
  public final TextView textItem13;

  @NonNull
  public final TextView textItem14;

  @NonNull
  public final TextView textItem15;

  @NonNull
  public final TextView textItem16;

  @NonNull
  public final TextView textItem17;

  @NonNull
  public final TextView textItem18;

  @NonNull
  public final TextView textItem19;

  @NonNull
  public final TextView textItem20;

  @NonNull
  public final TextView textItem21;

  @NonNull
  public final TextView textItem22;

  @NonNull
  public final TextView textItem23;

  @NonNull
  public final TextView textItem24;

  @NonNull
  public final TextView textItem25;

  @NonNull
  public final TextView textItem26;

  /**
   * The dividers are typed as plain View, so only generic View methods such as setVisibility apply
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the root view, the number of tracked local fields, and every child view or nested
   * binding in one fixed order. Adding or removing a field means changing both this parameter list
   * and the call that supplies it.
   */
  protected AiScoringDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomCircleProgressBar progressCircle1,
      CustomCircleProgressBar progressCircle2, CoordinatorLayout coordinatorLayout,
      ConstraintLayout constraintLayout1, LinearLayout linearLayout1, LinearLayout linearLayout2,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, CardView cardView1,
      CardView cardView2, CardView cardView3, CardView cardView4, CardView cardView5,
      CardView cardView6, CardView cardView7, FlexboxLayout flexboxLayout, Guideline guideline,
      GifView gifView1, GifView gifView2, ImageView imageView1, ImageView imageView2,
      VipClassLBinding includedPanel, BaseHeaderWhiteBinding includedTabs, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5, MyScrollerView scrollerView,
      RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3,
      RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6,
      RadioGroup radioGroup1, RadioGroup radioGroup2, RelativeLayout relativeLayout,
      RecycleViewScroll recycleList1, RecycleViewScroll recycleList2,
      RecycleViewScroll recycleList3, RecycleViewScroll recycleList4,
      RecycleViewScroll recycleList5, SeekBar seekBar, MySlidingTabLayout slidingTabLayout,
      TextView textItem1, TextView textItem2, TextView textItem3, TextView textItem4,
      TextView textItem5, TextView textItem6, TextView textItem7, TextView textItem8,
      TextView textItem9, TextView textItem10, TextView textItem11, TextView textItem12,
      TextView textItem13, TextView textItem14, TextView textItem15, TextView textItem16,
      TextView textItem17, TextView textItem18, TextView textItem19, TextView textItem20,
      TextView textItem21, TextView textItem22, TextView textItem23, TextView textItem24,
      TextView textItem25, TextView textItem26, View divider1, View divider2, View divider3,
      ViewPager viewPager) {
    // Java requires the base constructor to run first. It records the binding component and the
    // root that getRoot() later returns, and _localFieldCount sizes the base class's tracking of
    // observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCircle1 = progressCircle1;
    this.progressCircle2 = progressCircle2;
    this.coordinatorLayout = coordinatorLayout;
    this.constraintLayout1 = constraintLayout1;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.flexboxLayout = flexboxLayout;
    this.guideline = guideline;
    this.gifView1 = gifView1;
    this.gifView2 = gifView2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    // The two included layouts are kept as whole bindings, so their inner views are reached
    // through includedPanel or includedTabs rather than through fields of this class.
    this.includedPanel = includedPanel;
    this.includedTabs = includedTabs;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.scrollerView = scrollerView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.relativeLayout = relativeLayout;
    this.recycleList1 = recycleList1;
    this.recycleList2 = recycleList2;
    this.recycleList3 = recycleList3;
    this.recycleList4 = recycleList4;
    this.recycleList5 = recycleList5;
    this.seekBar = seekBar;
    this.slidingTabLayout = slidingTabLayout;
    this.textItem1 = textItem1;
    this.textItem2 = textItem2;
    this.textItem3 = textItem3;
    this.textItem4 = textItem4;
    this.textItem5 = textItem5;
    this.textItem6 = textItem6;
    this.textItem7 = textItem7;
    this.textItem8 = textItem8;
    this.textItem9 = textItem9;
    this.textItem10 = textItem10;
    this.textItem11 = textItem11;
    this.textItem12 = textItem12;
    this.textItem13 = textItem13;
    this.textItem14 = textItem14;
    this.textItem15 = textItem15;
    this.textItem16 = textItem16;
    this.textItem17 = textItem17;
    this.textItem18 = textItem18;
    this.textItem19 = textItem19;
    this.textItem20 = textItem20;
    this.textItem21 = textItem21;
    this.textItem22 = textItem22;
    this.textItem23 = textItem23;
    this.textItem24 = textItem24;
    this.textItem25 = textItem25;
    this.textItem26 = textItem26;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.viewPager = viewPager;
  }

  /**
   * Wraps a view already inflated from ai_scoring_detail_activity, using the process-wide default
   * component; no new views are created.
   */
  public static AiScoringDetailActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiScoringDetailActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The base bind call resolves the binding for this layout id and view and returns it as a
    // ViewDataBinding, which the cast narrows to this class.
    return (AiScoringDetailActivityBinding)bind(component, view, R.layout.ai_scoring_detail_activity);
  }

  /**
   * Inflates with a null parent and without attaching, so the root's own layout_* attributes have
   * no parent to turn into layout params. Use inflateViewWithParent when those values matter.
   */
  @NonNull
  public static AiScoringDetailActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null parent lets the root's layout_* attributes become params for that parent. With
   * attachToParent true the root is also added to parent, so adding it again yourself would throw
   * IllegalStateException.
   */
  @NonNull
  public static AiScoringDetailActivityBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiScoringDetailActivityBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Both inflating overloads that take a component reach the base inflateInternal with the same
    // layout id; only parent and attachToParent differ between them.
    return (AiScoringDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ai_scoring_detail_activity, parent,
                attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AiScoringDetailActivityBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the parent overload called with parent null and attachToParent false.
    return (AiScoringDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ai_scoring_detail_activity, null, false, component);
  }
}
