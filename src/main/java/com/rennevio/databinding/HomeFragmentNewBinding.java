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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.youth.banner.Banner;

/**
 * Typed handles for R.layout.home_fragment_new, the home tab's dashboard (HomeStatisticsBinding
 * binds it): the header and exam-type card, the goal and study counts, the verify prompt
 * (menuBinding), the week's predictions, the skill tiles, the tool grid, banners, the activity nav
 * and the check-in card.
 */
public abstract class HomeFragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout linearLayoutH;

  @NonNull
  public final ConstraintLayout constraintLayoutI;

  @NonNull
  public final ConstraintLayout constraintLayoutJ;

  @NonNull
  public final ConstraintLayout constraintLayoutK;

  @NonNull
  public final ConstraintLayout constraintLayoutL;

  @NonNull
  public final RelativeLayout relativeLayoutM;

  @NonNull
  public final ConstraintLayout constraintLayoutN;

  @NonNull
  public final CardView cvAd;

  @NonNull
  public final CardView cardViewU;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final BannerBinding menuBinding;

  @NonNull
  public final ImageView imageViewI1;

  @NonNull
  public final ImageView imageViewJ1;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView imageViewM1;

  @NonNull
  public final ImageView ivUkvi;

  @NonNull
  public final LinearLayout linearLayoutN1;

  @NonNull
  public final LinearLayout linearLayoutO1;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llWeekly;

  @NonNull
  public final RelativeLayout relativeLayoutS1;

  @NonNull
  public final RelativeLayout relativeLayoutT1;

  @NonNull
  public final RelativeLayout relativeLayoutU1;

  @NonNull
  public final RelativeLayout rlWeeklyCount;

  @NonNull
  public final RecycleViewScroll recycleViewScrollW1;

  @NonNull
  public final RecycleViewScroll recycleViewScrollX1;

  @NonNull
  public final RecycleViewScroll recycleViewScrollY1;

  @NonNull
  public final RecycleViewScroll recycleViewScrollZ1;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewX1;

  @NonNull
  public final TextView textViewY1;

  @NonNull
  public final TextView textViewZ1;

  @NonNull
  public final TextView textViewA2;

  @NonNull
  public final TextView textViewB2;

  @NonNull
  public final TextView textViewC2;

  @NonNull
  public final TextView textViewD2;

  @NonNull
  public final TextView textViewE2;

  @NonNull
  public final TextView textViewF2;

  @NonNull
  public final TextView textViewG2;

  @NonNull
  public final TextView tvPtea;

  @NonNull
  public final TextView tvPteaB;

  @NonNull
  public final TextView tvPtec;

  @NonNull
  public final TextView tvPtecB;

  @NonNull
  public final TextView textViewL2;

  @NonNull
  public final TextView textViewM2;

  @NonNull
  public final TextView textViewN2;

  @NonNull
  public final TextView textViewO2;

  @NonNull
  public final TextView textViewP2;

  @NonNull
  public final TextView textViewQ2;

  @NonNull
  public final TextView textViewR2;

  @NonNull
  public final TextView textViewS2;

  @NonNull
  public final View viewT2;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final CardView cardViewQ;

  protected HomeFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout clTop, LinearLayout linearLayoutH, ConstraintLayout
      constraintLayoutI, ConstraintLayout constraintLayoutJ, ConstraintLayout constraintLayoutK,
      ConstraintLayout constraintLayoutL, RelativeLayout relativeLayoutM, ConstraintLayout
      constraintLayoutN, CardView cvAd, CardView cardViewU, Guideline guideline3, ImageView
      imageView22, ImageView imageView4, ImageView imageView6, ImageView imageView7, ImageView
      imageView8, BannerBinding menuBinding, ImageView imageViewI1, ImageView imageViewJ1, ImageView
      ivLine, ImageView imageViewM1, ImageView ivUkvi, LinearLayout linearLayoutN1, LinearLayout
      linearLayoutO1, LinearLayout llToday, LinearLayout llTotal, LinearLayout llWeekly,
      RelativeLayout relativeLayoutS1, RelativeLayout relativeLayoutT1, RelativeLayout
      relativeLayoutU1, RelativeLayout rlWeeklyCount, RecycleViewScroll recycleViewScrollW1,
      RecycleViewScroll recycleViewScrollX1, RecycleViewScroll recycleViewScrollY1,
      RecycleViewScroll recycleViewScrollZ1, TextView textView12, TextView textView15, TextView
      textView18, TextView textView20, TextView textView21, TextView textView22, TextView
      textView23, TextView textView25, TextView textView27, TextView textView29, TextView
      textView30, TextView textView31, TextView textView34, TextView textView35, TextView
      textView36, TextView textView37, TextView textView38, TextView textView39, TextView
      textView40, TextView textView41, TextView textView42, TextView textView8, TextView textView9,
      TextView textViewX1, TextView textViewY1, TextView textViewZ1, TextView textViewA2, TextView
      textViewB2, TextView textViewC2, TextView textViewD2, TextView textViewE2, TextView
      textViewF2, TextView textViewG2, TextView tvPtea, TextView tvPteaB, TextView tvPtec, TextView
      tvPtecB, TextView textViewL2, TextView textViewM2, TextView textViewN2, TextView textViewO2,
      TextView textViewP2, TextView textViewQ2, TextView textViewR2, TextView textViewS2, View
      viewT2, View view16, View view17, View view18, View view19, CardView cardViewQ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clTop = clTop;
    this.linearLayoutH = linearLayoutH;
    this.constraintLayoutI = constraintLayoutI;
    this.constraintLayoutJ = constraintLayoutJ;
    this.constraintLayoutK = constraintLayoutK;
    this.constraintLayoutL = constraintLayoutL;
    this.relativeLayoutM = relativeLayoutM;
    this.constraintLayoutN = constraintLayoutN;
    this.cvAd = cvAd;
    this.cardViewU = cardViewU;
    this.guideline3 = guideline3;
    this.imageView22 = imageView22;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.menuBinding = menuBinding;
    this.imageViewI1 = imageViewI1;
    this.imageViewJ1 = imageViewJ1;
    this.ivLine = ivLine;
    this.imageViewM1 = imageViewM1;
    this.ivUkvi = ivUkvi;
    this.linearLayoutN1 = linearLayoutN1;
    this.linearLayoutO1 = linearLayoutO1;
    this.llToday = llToday;
    this.llTotal = llTotal;
    this.llWeekly = llWeekly;
    this.relativeLayoutS1 = relativeLayoutS1;
    this.relativeLayoutT1 = relativeLayoutT1;
    this.relativeLayoutU1 = relativeLayoutU1;
    this.rlWeeklyCount = rlWeeklyCount;
    this.recycleViewScrollW1 = recycleViewScrollW1;
    this.recycleViewScrollX1 = recycleViewScrollX1;
    this.recycleViewScrollY1 = recycleViewScrollY1;
    this.recycleViewScrollZ1 = recycleViewScrollZ1;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewX1 = textViewX1;
    this.textViewY1 = textViewY1;
    this.textViewZ1 = textViewZ1;
    this.textViewA2 = textViewA2;
    this.textViewB2 = textViewB2;
    this.textViewC2 = textViewC2;
    this.textViewD2 = textViewD2;
    this.textViewE2 = textViewE2;
    this.textViewF2 = textViewF2;
    this.textViewG2 = textViewG2;
    this.tvPtea = tvPtea;
    this.tvPteaB = tvPteaB;
    this.tvPtec = tvPtec;
    this.tvPtecB = tvPtecB;
    this.textViewL2 = textViewL2;
    this.textViewM2 = textViewM2;
    this.textViewN2 = textViewN2;
    this.textViewO2 = textViewO2;
    this.textViewP2 = textViewP2;
    this.textViewQ2 = textViewQ2;
    this.textViewR2 = textViewR2;
    this.textViewS2 = textViewS2;
    this.viewT2 = viewT2;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.cardViewQ = cardViewQ;
  }

  @NonNull
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (HomeFragmentNewBinding)inflateInternal(inflater, R.layout.home_fragment_new, root, attachToRoot, bindingComponent);
  }
}
