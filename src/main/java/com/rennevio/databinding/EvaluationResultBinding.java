/*
 * Binds a 78-slot layout that contains two included layouts to the fields of
 * AiScoringDetailActivityBinding. mapBindings fills the slots from the id table and the include
 * table, and the private constructor casts each slot to its field type. The class then registers
 * the two included bindings as its children. invalidateAll, setLifecycleOwner, hasPendingBindings
 * and executeBindings each handle this binding's three-bit dirty flag and then forward to both
 * children, so the whole tree is invalidated, observed, checked and rebound as one unit.
 * onFieldChange only turns child change notices into dirty bits, and no expression reads those
 * bits.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennevio.R;

public class EvaluationResultBinding extends AiScoringDetailActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the full 78-slot bindings array. setIncludes(0, ...) says the root
        // view in slot 0 directly contains a base_header_white include, whose binding goes into
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(78);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_white"},
            new int[] {2},
            new int[] {R.layout.base_header_white});
        // The view in slot 1 hosts the vip_class_l include, whose binding is stored in slot 3.
        // Slot 1 has no entry in sViewsWithIds, so mapBindings finds it by its tag.
        sIncludes.setIncludes(1, 
            new String[] {"vip_class_l"},
            new int[] {3},
            new int[] {R.layout.vip_class_l});
        // Slots 4 to 77 are found by id, one slot for each of the 74 entries. That leaves slots 0
        // to 3 for the root, the include host and the two included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cd_ra, 4);
        sViewsWithIds.put(R.id.cv_class, 5);
        sViewsWithIds.put(R.id.imageView21, 6);
        sViewsWithIds.put(R.id.tv_to_sure, 7);
        sViewsWithIds.put(R.id.tv_score_title, 8);
        sViewsWithIds.put(R.id.tv_score_ver_top, 9);
        sViewsWithIds.put(R.id.cv_acc, 10);
        sViewsWithIds.put(R.id.ccp_score, 11);
        sViewsWithIds.put(R.id.tv_total_score, 12);
        sViewsWithIds.put(R.id.view_divide, 13);
        sViewsWithIds.put(R.id.rvs_score, 14);
        sViewsWithIds.put(R.id.cl_feedback, 15);
        sViewsWithIds.put(R.id.textView63, 16);
        sViewsWithIds.put(R.id.rg_first, 17);
        sViewsWithIds.put(R.id.rb_good, 18);
        sViewsWithIds.put(R.id.rb_high, 19);
        sViewsWithIds.put(R.id.rb_low, 20);
        sViewsWithIds.put(R.id.tv_advice_t, 21);
        sViewsWithIds.put(R.id.cv_advice_t, 22);
        sViewsWithIds.put(R.id.rvs_ai_t, 23);
        sViewsWithIds.put(R.id.ll_ai_t, 24);
        sViewsWithIds.put(R.id.gv_ai_t, 25);
        sViewsWithIds.put(R.id.iv_ai_t, 26);
        sViewsWithIds.put(R.id.tv_ai_t, 27);
        sViewsWithIds.put(R.id.cl_ra, 28);
        sViewsWithIds.put(R.id.textView16, 29);
        sViewsWithIds.put(R.id.textView17, 30);
        sViewsWithIds.put(R.id.cv_ra, 31);
        sViewsWithIds.put(R.id.rvs_content, 32);
        sViewsWithIds.put(R.id.sl_title, 33);
        sViewsWithIds.put(R.id.view8, 34);
        sViewsWithIds.put(R.id.viewPager, 35);
        sViewsWithIds.put(R.id.my_scroll, 36);
        sViewsWithIds.put(R.id.cv_class_o, 37);
        sViewsWithIds.put(R.id.imageView24, 38);
        sViewsWithIds.put(R.id.tv_to_sure_o, 39);
        sViewsWithIds.put(R.id.tv_score_title_o, 40);
        sViewsWithIds.put(R.id.tv_score_ver_top_o, 41);
        sViewsWithIds.put(R.id.cv_acc_o, 42);
        sViewsWithIds.put(R.id.ccp_score_o, 43);
        sViewsWithIds.put(R.id.tv_total_score_o, 44);
        sViewsWithIds.put(R.id.view_divide_o, 45);
        sViewsWithIds.put(R.id.rvs_score_o, 46);
        sViewsWithIds.put(R.id.cl_feedback_o, 47);
        sViewsWithIds.put(R.id.textView63_o, 48);
        sViewsWithIds.put(R.id.rg_first_o, 49);
        sViewsWithIds.put(R.id.rb_good_o, 50);
        sViewsWithIds.put(R.id.rb_high_o, 51);
        sViewsWithIds.put(R.id.rb_low_o, 52);
        sViewsWithIds.put(R.id.tv_advice_b, 53);
        sViewsWithIds.put(R.id.cv_advice_b, 54);
        sViewsWithIds.put(R.id.rvs_ai_b, 55);
        sViewsWithIds.put(R.id.ll_ai_b, 56);
        sViewsWithIds.put(R.id.gv_ai_b, 57);
        sViewsWithIds.put(R.id.iv_ai_b, 58);
        sViewsWithIds.put(R.id.tv_ai_b, 59);
        sViewsWithIds.put(R.id.tv_t_type, 60);
        sViewsWithIds.put(R.id.iv_des, 61);
        sViewsWithIds.put(R.id.fgl_content, 62);
        sViewsWithIds.put(R.id.tv_content, 63);
        sViewsWithIds.put(R.id.tv_ask, 64);
        sViewsWithIds.put(R.id.cl_btn, 65);
        sViewsWithIds.put(R.id.rl_audio, 66);
        sViewsWithIds.put(R.id.tv_total_score_b, 67);
        sViewsWithIds.put(R.id.iv_play, 68);
        sViewsWithIds.put(R.id.sb_content, 69);
        sViewsWithIds.put(R.id.tv_score_ver_b, 70);
        sViewsWithIds.put(R.id.tv_time, 71);
        sViewsWithIds.put(R.id.guideline7, 72);
        sViewsWithIds.put(R.id.tv_close, 73);
        sViewsWithIds.put(R.id.tv_add, 74);
        sViewsWithIds.put(R.id.ll_btn, 75);
        sViewsWithIds.put(R.id.tv_close_w, 76);
        sViewsWithIds.put(R.id.tv_add_w, 77);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EvaluationResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 78 is the root, the include host, the two included bindings and the 74 id
        // slots (1 + 1 + 2 + 74).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    private EvaluationResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which matches the two cases handled in
        // onFieldChange. The slot numbers that follow are not in ascending order, so each cast
        // must match the type of the view in that slot; a mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, 2
            , (com.rennevio.weight.CustomCircleProgressBar) bindings[11]
            , (com.rennevio.weight.CustomCircleProgressBar) bindings[43]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[54]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (com.google.android.flexbox.FlexboxLayout) bindings[62]
            , (androidx.constraintlayout.widget.Guideline) bindings[72]
            , (com.cunoraz.gifview.library.GifView) bindings[57]
            , (com.cunoraz.gifview.library.GifView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[38]
            , (com.rennevio.databinding.VipClassLBinding) bindings[3]
            , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[2]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[75]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[36]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[50]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[51]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[52]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioGroup) bindings[49]
            , (android.widget.RelativeLayout) bindings[66]
            , (com.rennevio.weight.RecycleViewScroll) bindings[55]
            , (com.rennevio.weight.RecycleViewScroll) bindings[23]
            , (com.rennevio.weight.RecycleViewScroll) bindings[32]
            , (com.rennevio.weight.RecycleViewScroll) bindings[14]
            , (com.rennevio.weight.RecycleViewScroll) bindings[46]
            , (android.widget.SeekBar) bindings[69]
            , (com.rennevio.weight.MySlidingTabLayout) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[45]
            , (androidx.viewpager.widget.ViewPager) bindings[35]
            );
        // Clears the tag that mapBindings used to locate this container, so the tag is free for
        // other uses.
        this.constraintLayout2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each included binding as contained ties it to this binding. As a result, a
        // rebind request from a child is routed through this binding's rebind pass.
        setContainedBinding(this.includedPanel);
        setContainedBinding(this.includedTabs);
        setRootTag(root);
        // Runs after both children are registered, because invalidateAll calls invalidateAll on
        // each child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 (0x4). The children are invalidated directly below instead of
                // through bits 0 and 1.
                mDirtyFlags = 0x4L;
        }
        includedTabs.invalidateAll();
        includedPanel.invalidateAll();
        // Scheduled last, so the pass finds this binding and both children marked dirty.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so lifecycle-aware values observed inside the included
        // layouts follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includedTabs.setLifecycleOwner(lifecycleOwner);
        includedPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed object: 0 is treated as the VipClassLBinding and 1 as
        // the BaseHeaderWhiteBinding. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVipClass((com.rennevio.databinding.VipClassLBinding) object, fieldId);
            case 1 :
                return onChangeBaseHeader((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipClass(com.rennevio.databinding.VipClassLBinding VipClass, int fieldId) {
        // Only fieldId 0, the whole-object change notice, sets the bit; any other fieldId returns
        // false and leaves the flags unchanged. Returning true tells the base class that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseHeader(com.rennevio.databinding.BaseHeaderWhiteBinding BaseHeader, int fieldId) {
        // Same rule as onChangeVipClass, but it sets bit 1 (0x2). For example, a header notice
        // after invalidateAll turns 0x4 into 0x6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; the result is true for any id and value.
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, under its lock. For example, after only
            // onChangeVipClass has fired, mDirtyFlags is 0x1 and the method returns true without
            // querying either child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding itself is clean, the method still reports pending work when either
        // included binding has unprocessed changes.
        if (includedTabs.hasPendingBindings()) {
            return true;
        }
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression depends on the bits, so they are cleared without being read. For
            // example, 0x6 after invalidateAll and a header change simply becomes 0.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings inside this same pass. This is
        // where the children's earlier invalidateAll calls get processed.
        executeBindingsOn(includedTabs);
        executeBindingsOn(includedPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipClass
        flag 1 (0x2L): baseHeader
        flag 2 (0x4L): null
    flag mapping end*/
}
