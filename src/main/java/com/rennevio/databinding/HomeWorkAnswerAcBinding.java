/*
 * Holds final references to the views of the home_work_answer_ac layout, a large screen with
 * progress circles, a CoordinatorLayout, cards, images, radio controls, scrolling lists, seek
 * bars, a sliding tab layout and a ViewPager. Two members, customPanel and includedPlayer, are
 * typed as other binding classes rather than views, so anything inside them is reached through
 * those objects. A subclass hands every reference to the protected constructor in one fixed order.
 * The static methods produce that subclass by inflating or binding the layout through
 * ViewDataBinding and casting the result. Overloads without a component argument forward with
 * DataBindingUtil's default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.CustomCircleProgressBar;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;
import com.cunoraz.gifview.library.GifView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class HomeWorkAnswerAcBinding extends ViewDataBinding {
    /**
     * These are two separate CustomCircleProgressBar instances of one type. Code that updates
     * progress must pick the field matching the view it means, since the type alone does not tell
     * them apart.
     */
    @NonNull
    public final CustomCircleProgressBar progressBar;

    @NonNull
    public final CustomCircleProgressBar secondProgressBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * A ConstraintLayout Guideline only positions other children and draws nothing, so there is no
     * content to set on it.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * card1 through card8 are numbered rather than named, so the number is the only link between a
     * field and its card in the layout.
     */
    @NonNull
    public final CardView card1;

    @NonNull
    public final CardView card2;

    @NonNull
    public final CardView card3;

    @NonNull
    public final CardView card4;

    @NonNull
    public final CardView card5;

    @NonNull
    public final CardView card6;

    @NonNull
    public final CardView card7;

    @NonNull
    public final CardView card8;

    /**
     * FlexboxLayout places children according to its flexDirection and flexWrap settings; children
     * move onto new rows only when flexWrap is set to wrap.
     */
    @NonNull
    public final FlexboxLayout tagLayout;

    @NonNull
    public final GifView gifView;

    /**
     * customPanel holds a VipClassLBinding, not a View, so its root and inner views are reached
     * through that object.
     */
    @NonNull
    public final VipClassLBinding customPanel;

    /**
     * includedPlayer is likewise a BaseHeaderWhiteBinding object, so any view inside it is read
     * through that binding rather than from this class.
     */
    @NonNull
    public final BaseHeaderWhiteBinding includedPlayer;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final MyScrollerView scrollerView;

    /**
     * The six RadioButtons and two RadioGroups are held separately, and which group a button sits
     * in is set by the layout, not here. Checking one button unchecks others only within the same
     * RadioGroup.
     */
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

    @NonNull
    public final RadioGroup radioGroup1;

    @NonNull
    public final RadioGroup radioGroup2;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * scrollList1 to scrollList3 use RecycleViewScroll, the same app type as
     * LearnMainFragmentBinding.listScroll, while recyclerView is a plain RecyclerView.
     */
    @NonNull
    public final RecycleViewScroll scrollList1;

    @NonNull
    public final RecycleViewScroll scrollList2;

    @NonNull
    public final RecycleViewScroll scrollList3;

    /**
     * SeekBar progress runs from its min, 0 by default, to its max, 100 by default, so with the
     * defaults a progress of 50 sits halfway.
     */
    @NonNull
    public final SeekBar seekBar1;

    @NonNull
    public final SeekBar seekBar2;

    /**
     * MySlidingTabLayout and viewPager are held side by side. Any link between tabs and pages has
     * to be made by the code using this binding, since none is made here.
     */
    @NonNull
    public final MySlidingTabLayout tabLayout;

    /**
     * Eighteen numbered TextViews follow; nothing here groups them, so each one's role comes from
     * the layout only.
     */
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

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView18;

    /**
     * view1 to view5 are typed as plain View, so only View methods such as setVisibility or
     * setBackgroundColor apply without a cast.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    /**
     * ViewPager pages come from an adapter that the caller sets; this class sets none.
     */
    @NonNull
    public final ViewPager viewPager;

    // The views the answer screen's other parts name: appeal controls, word and loading states.
    @NonNull
    public final ImageView correctImg;

    /**
     * resetBut1 to resetBut3 are TextViews, not Buttons, so they respond to taps only once a click
     * listener is set on them.
     */
    @NonNull
    public final TextView resetBut1;

    @NonNull
    public final TextView resetBut2;

    @NonNull
    public final TextView resetBut3;

    /**
     * clearMyAnswer and clearTeacherAnswer are TextViews too; nothing in this class wires them to
     * an action.
     */
    @NonNull
    public final TextView clearMyAnswer;

    @NonNull
    public final TextView clearTeacherAnswer;

    /**
     * imageView9 is declared apart from imageView1 to imageView8, and in the constructor it also
     * comes separately, after clearTeacherAnswer.
     */
    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvInfo2;

    @NonNull
    public final TextView tvWord;

    @NonNull
    public final TextView tvItem;

    /**
     * loadingView is a plain View like view1 to view5, so showing or hiding it is a setVisibility
     * call on this field.
     */
    @NonNull
    public final View loadingView;

    /**
     * As a LinearLayout, layoutAnims stacks added children in one row or column according to its
     * orientation.
     */
    @NonNull
    public final LinearLayout layoutAnims;

    /**
     * After the three arguments for the superclass, each argument lands in the field of the same
     * name purely by position. Neighbours of one type, such as textView17 and textView18 or
     * resetBut1 and resetBut2, can be swapped without a compile error, and each swapped field then
     * points at the other view. The subclass must list them in exactly this order.
     */
    protected HomeWorkAnswerAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomCircleProgressBar progressBar, CustomCircleProgressBar secondProgressBar,
        CoordinatorLayout coordinatorLayout, ConstraintLayout topLayout,
        ConstraintLayout bottomLayout, LinearLayout leftPanel, LinearLayout rightPanel,
        Guideline guideline, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
        CardView card1, CardView card2, CardView card3, CardView card4, CardView card5,
        CardView card6, CardView card7, CardView card8, FlexboxLayout tagLayout, GifView gifView,
        VipClassLBinding customPanel, BaseHeaderWhiteBinding includedPlayer, ImageView imageView1,
        ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
        ImageView imageView6, ImageView imageView7, ImageView imageView8, LinearLayout bottomBar,
        MyScrollerView scrollerView, RadioButton radioButton1, RadioButton radioButton2,
        RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5,
        RadioButton radioButton6, RadioGroup radioGroup1, RadioGroup radioGroup2,
        RecyclerView recyclerView, RecycleViewScroll scrollList1, RecycleViewScroll scrollList2,
        RecycleViewScroll scrollList3, SeekBar seekBar1, SeekBar seekBar2,
        MySlidingTabLayout tabLayout, TextView textView1, TextView textView2, TextView textView3,
        TextView textView4, TextView textView5, TextView textView6, TextView textView7,
        TextView textView8, TextView textView9, TextView textView10, TextView textView11,
        TextView textView12, TextView textView13, TextView textView14, TextView textView15,
        TextView textView16, TextView textView17, TextView textView18, View view1, View view2,
        View view3, View view4, View view5, ViewPager viewPager,
        ImageView correctImg, TextView resetBut1, TextView resetBut2, TextView resetBut3, TextView clearMyAnswer, TextView clearTeacherAnswer, ImageView imageView9, TextView tvInfo, TextView tvInfo2, TextView tvWord, TextView tvItem, View loadingView, LinearLayout layoutAnims) {
        // Java requires the superclass call first, so ViewDataBinding receives the root before any
        // field below is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.secondProgressBar = secondProgressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
        this.card7 = card7;
        this.card8 = card8;
        this.tagLayout = tagLayout;
        this.gifView = gifView;
        this.customPanel = customPanel;
        this.includedPlayer = includedPlayer;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.bottomBar = bottomBar;
        this.scrollerView = scrollerView;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioGroup1 = radioGroup1;
        this.radioGroup2 = radioGroup2;
        this.recyclerView = recyclerView;
        this.scrollList1 = scrollList1;
        this.scrollList2 = scrollList2;
        this.scrollList3 = scrollList3;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.tabLayout = tabLayout;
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
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.viewPager = viewPager;
        this.correctImg = correctImg;
        this.resetBut1 = resetBut1;
        this.resetBut2 = resetBut2;
        this.resetBut3 = resetBut3;
        this.clearMyAnswer = clearMyAnswer;
        this.clearTeacherAnswer = clearTeacherAnswer;
        this.imageView9 = imageView9;
        this.tvInfo = tvInfo;
        this.tvInfo2 = tvInfo2;
        this.tvWord = tvWord;
        this.tvItem = tvItem;
        this.loadingView = loadingView;
        this.layoutAnims = layoutAnims;
    }

    @NonNull
    public static HomeWorkAnswerAcBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeWorkAnswerAcBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied until the
        // caller attaches it with params of its own.
        return (HomeWorkAnswerAcBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_work_answer_ac, null, false, _bindingComponent);
    }

    @NonNull
    public static HomeWorkAnswerAcBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroup(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeWorkAnswerAcBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // A non-null root with attachToRoot false only lends layout params; true also adds the
        // view to root.
        return (HomeWorkAnswerAcBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_work_answer_ac, root, attachToRoot, _bindingComponent);
    }

    /**
     * Returns the binding for an already inflated home_work_answer_ac root; this path creates no
     * new views.
     */
    public static HomeWorkAnswerAcBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeWorkAnswerAcBinding bindView(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The cast is checked at run time, so a binding of another layout's class ends in
        // ClassCastException here.
        return (HomeWorkAnswerAcBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.home_work_answer_ac);
    }
}
