/*
 * Binds an inflated layout of 85 mapped entries to the fields of HomeWorkAnswerAcBinding. The
 * public constructor has mapBindings walk the root once. That walk puts each view in the slot
 * VIEW_IDS gives its resource id and creates the two included layouts' bindings in slots 2 and 3.
 * The private constructor then casts every slot into the superclass. No variables or expressions
 * are bound, so the dirty-flag cycle only drives the two included bindings: invalidateAll marks
 * this binding and both includes dirty and requests a rebind, executeBindings clears the flags and
 * runs the includes, and hasPendingBindings reports work pending here or in either include.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.CustomCircleProgressBar;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;
import com.cunoraz.gifview.library.GifView;
import com.google.android.flexbox.FlexboxLayout;

public class ActivityReportBinding extends HomeWorkAnswerAcBinding {

    /**
     * Built once in the static block and shared by all instances; mapBindings reads it to create
     * child bindings for include tags instead of storing plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // 85 slots cover the root at 0 through v_cover at 71, then the answer screen's added views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(85);
        // The root, slot 0, hosts the base_header_white include, whose binding goes in slot 2; the
        // view in slot 1 hosts vip_class_l, whose binding goes in slot 3.
        INCLUDES.setIncludes(0, new String[]{"base_header_white"}, new int[]{2}, new int[]{R.layout.base_header_white});
        INCLUDES.setIncludes(1, new String[]{"vip_class_l"}, new int[]{3}, new int[]{R.layout.vip_class_l});
        // Maps a resource id to its slot: R.id.cd_ra maps to 4, so that view lands in bindings[4]
        // and is cast to CoordinatorLayout below. Slots 0 to 3 have no entry here because they
        // hold the root, the include host and the two include bindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cd_ra, 4);
        VIEW_IDS.put(R.id.tv_score_title, 5);
        VIEW_IDS.put(R.id.tv_score_ver_top, 6);
        VIEW_IDS.put(R.id.cv_acc, 7);
        VIEW_IDS.put(R.id.ccp_score, 8);
        VIEW_IDS.put(R.id.tv_total_score, 9);
        VIEW_IDS.put(R.id.view_divide, 10);
        VIEW_IDS.put(R.id.rvs_score, 11);
        VIEW_IDS.put(R.id.cl_feedback, 12);
        VIEW_IDS.put(R.id.textView63, 13);
        VIEW_IDS.put(R.id.rg_first, 14);
        VIEW_IDS.put(R.id.rb_good, 15);
        VIEW_IDS.put(R.id.rb_high, 16);
        VIEW_IDS.put(R.id.rb_low, 17);
        VIEW_IDS.put(R.id.cv_audio, 18);
        VIEW_IDS.put(R.id.iv_play, 19);
        VIEW_IDS.put(R.id.tv_time, 20);
        VIEW_IDS.put(R.id.sb_content, 21);
        VIEW_IDS.put(R.id.tv_time_total, 22);
        VIEW_IDS.put(R.id.cl_ra, 23);
        VIEW_IDS.put(R.id.sl_title, 24);
        VIEW_IDS.put(R.id.view8, 25);
        VIEW_IDS.put(R.id.viewPager, 26);
        VIEW_IDS.put(R.id.my_scroll, 27);
        // Ids from tv_score_title_o through tv_time_total_o repeat the ids in slots 5 to 22 with
        // an _o suffix, each 23 slots higher; cv_acc sits at 7 and cv_acc_o at 30.
        VIEW_IDS.put(R.id.tv_score_title_o, 28);
        VIEW_IDS.put(R.id.tv_score_ver_top_o, 29);
        VIEW_IDS.put(R.id.cv_acc_o, 30);
        VIEW_IDS.put(R.id.ccp_score_o, 31);
        VIEW_IDS.put(R.id.tv_total_score_o, 32);
        VIEW_IDS.put(R.id.view_divide_o, 33);
        VIEW_IDS.put(R.id.rvs_score_o, 34);
        VIEW_IDS.put(R.id.cl_feedback_o, 35);
        VIEW_IDS.put(R.id.textView63_o, 36);
        VIEW_IDS.put(R.id.rg_first_o, 37);
        VIEW_IDS.put(R.id.rb_good_o, 38);
        VIEW_IDS.put(R.id.rb_high_o, 39);
        VIEW_IDS.put(R.id.rb_low_o, 40);
        VIEW_IDS.put(R.id.cv_audio_o, 41);
        VIEW_IDS.put(R.id.iv_play_o, 42);
        VIEW_IDS.put(R.id.tv_time_o, 43);
        VIEW_IDS.put(R.id.sb_content_o, 44);
        VIEW_IDS.put(R.id.tv_time_total_o, 45);
        VIEW_IDS.put(R.id.tv_t_type, 46);
        VIEW_IDS.put(R.id.iv_des, 47);
        VIEW_IDS.put(R.id.cv_content, 48);
        VIEW_IDS.put(R.id.fgl_content, 49);
        VIEW_IDS.put(R.id.tv_content, 50);
        VIEW_IDS.put(R.id.cv_image, 51);
        VIEW_IDS.put(R.id.iv_pic, 52);
        VIEW_IDS.put(R.id.iv_big, 53);
        VIEW_IDS.put(R.id.tv_advice_b, 54);
        VIEW_IDS.put(R.id.cv_advice_b, 55);
        VIEW_IDS.put(R.id.rvs_ai_b, 56);
        VIEW_IDS.put(R.id.ll_ai_b, 57);
        VIEW_IDS.put(R.id.gv_ai_b, 58);
        VIEW_IDS.put(R.id.iv_ai_b, 59);
        VIEW_IDS.put(R.id.tv_ai_b, 60);
        VIEW_IDS.put(R.id.cl_hw, 61);
        VIEW_IDS.put(R.id.cl_btn, 62);
        VIEW_IDS.put(R.id.tv_status, 63);
        VIEW_IDS.put(R.id.tv_option, 64);
        VIEW_IDS.put(R.id.v_hw, 65);
        VIEW_IDS.put(R.id.rv_hw, 66);
        VIEW_IDS.put(R.id.cl_big, 67);
        VIEW_IDS.put(R.id.cv_image_big, 68);
        VIEW_IDS.put(R.id.iv_pic_big, 69);
        VIEW_IDS.put(R.id.iv_close, 70);
        VIEW_IDS.put(R.id.v_cover, 71);
        VIEW_IDS.put(R.id.correct_img, 72);
        VIEW_IDS.put(R.id.reset_but1, 73);
        VIEW_IDS.put(R.id.reset_but2, 74);
        VIEW_IDS.put(R.id.reset_but3, 75);
        VIEW_IDS.put(R.id.clear_my_answer, 76);
        VIEW_IDS.put(R.id.clear_teacher_answer, 77);
        VIEW_IDS.put(R.id.image_view9, 78);
        VIEW_IDS.put(R.id.tv_info, 79);
        VIEW_IDS.put(R.id.tv_info2, 80);
        VIEW_IDS.put(R.id.tv_word, 81);
        VIEW_IDS.put(R.id.tv_item, 82);
        VIEW_IDS.put(R.id.loading_view, 83);
        VIEW_IDS.put(R.id.layout_anims, 84);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 marks a change from field observer 0, bit 2 one from observer 1, and bit 4 a full
     * invalidation; starting at -1 sets every bit, so the binding counts as pending until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array has exactly 85 entries; a mapped id not found in the inflated tree
        // leaves its slot null, and the matching superclass field stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 85, INCLUDES, VIEW_IDS));
    }

    private ActivityReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so
        // bindings[8] and bindings[31] come first as the two CustomCircleProgressBar views. A view
        // whose class differs from its cast throws ClassCastException here. The 2 reserves two
        // local field observers, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2, (CustomCircleProgressBar) bindings[8], (CustomCircleProgressBar) bindings[31], (CoordinatorLayout) bindings[4], (ConstraintLayout) bindings[67], (ConstraintLayout) bindings[62], (LinearLayout) bindings[12], (LinearLayout) bindings[35], (Guideline) bindings[61], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[23], (CardView) bindings[7], (CardView) bindings[30], (CardView) bindings[55], (CardView) bindings[18], (CardView) bindings[41], (CardView) bindings[48], (CardView) bindings[51], (CardView) bindings[68], (FlexboxLayout) bindings[49], (GifView) bindings[58], (VipClassLBinding) bindings[3], (BaseHeaderWhiteBinding) bindings[2], (ImageView) bindings[59], (ImageView) bindings[53], (ImageView) bindings[70], (ImageView) bindings[47], (ImageView) bindings[52], (ImageView) bindings[69], (ImageView) bindings[19], (ImageView) bindings[42], (LinearLayout) bindings[57], (MyScrollerView) bindings[27], (RadioButton) bindings[15], (RadioButton) bindings[38], (RadioButton) bindings[16], (RadioButton) bindings[39], (RadioButton) bindings[17], (RadioButton) bindings[40], (RadioGroup) bindings[14], (RadioGroup) bindings[37], (RecyclerView) bindings[66], (RecycleViewScroll) bindings[56], (RecycleViewScroll) bindings[11], (RecycleViewScroll) bindings[34], (SeekBar) bindings[21], (SeekBar) bindings[44], (MySlidingTabLayout) bindings[24], (TextView) bindings[13], (TextView) bindings[36], (TextView) bindings[54], (TextView) bindings[60], (TextView) bindings[50], (TextView) bindings[64], (TextView) bindings[5], (TextView) bindings[28], (TextView) bindings[6], (TextView) bindings[29], (TextView) bindings[63], (TextView) bindings[46], (TextView) bindings[20], (TextView) bindings[43], (TextView) bindings[22], (TextView) bindings[45], (TextView) bindings[9], (TextView) bindings[32], (View) bindings[71], (View) bindings[65], (View) bindings[25], (View) bindings[10], (View) bindings[33], (ViewPager) bindings[26], (ImageView) bindings[72], (TextView) bindings[73], (TextView) bindings[74], (TextView) bindings[75], (TextView) bindings[76], (TextView) bindings[77], (ImageView) bindings[78], (TextView) bindings[79], (TextView) bindings[80], (TextView) bindings[81], (TextView) bindings[82], (View) bindings[83], (LinearLayout) bindings[84]);
        this.contentLayout.setTag((Object) null);
        // Links each include to this binding so that their rebind requests go through it and their
        // bindings run inside its executeBindings.
        setContainedBinding(this.customPanel);
        setContainedBinding(this.includedPlayer);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own dirty bits, pending work in either include still counts; includedPlayer is
        // checked first, and customPanel only if includedPlayer is clean.
        if (!this.includedPlayer.hasPendingBindings()) {
            if (!this.customPanel.hasPendingBindings()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 stands for a full rebind, which already covers the
            // observer bits 1 and 2.
            this.mDirtyFlags = 4;
        }
        // Invalidating the includes as well makes their own bindings run again when this binding's
        // executeBindings runs them.
        this.includedPlayer.invalidateAll();
        this.customPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedPlayer.setLifecycleOwner(lifecycleOwner);
        this.customPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observer id 0 carries the VipClassLBinding include and id 1 the BaseHeaderWhiteBinding
        // include; any other id reports no change.
        if (localFieldId == 0) {
            return onChangeViewModelState((VipClassLBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeIncludeState((BaseHeaderWhiteBinding) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns true and the value is dropped; this binding has no variable
        // fields to store it in.
        return true;
    }

    private boolean onChangeViewModelState(VipClassLBinding viewModelState, int fieldId) {
        // Only fieldId 0, which data binding uses for a change to the whole object, sets a bit; a
        // single-property change returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncludeState(BaseHeaderWhiteBinding IncludeState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change that arrives meanwhile sets a
            // fresh bit and schedules another pass instead of being wiped.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includedPlayer);
        executeBindingsOn(this.customPanel);
    }
}
