/*
 * Binds an inflated layout to its parent binding class. The constructor has mapBindings collect 44
 * views into a slot array, passes them to the parent in field order, and wires the single included
 * header binding as a child. The layout has no variables or expressions, so the dirty flags only
 * decide when that child is re-run. invalidateAll and onChangeHeader raise bits in mDirtyFlags
 * under the instance lock, executeBindings clears them and forwards to the header, and
 * hasPendingBindings reads both. The static block fills INCLUDES and VIEW_IDS during class
 * initialisation, which runs before any constructor can use them.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AdviceGradeBinding extends LearnAddgradeActivityBinding {
    /**
     * Describes the include tag: slot 1 is the view that contains it, and slot 2 receives the
     * resulting child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 3 through 43, so mapBindings can place views it finds by id.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    // bit 0 marks the included header, bit 1 requests a full rebind
    private long mDirtyFlags;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;

    /**
     * The 44 passed to mapBindings is the slot count, one past slot 43 (btn_submit), the highest
     * in VIEW_IDS.
     */
    public AdviceGradeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 44, INCLUDES, VIEW_IDS));
    }
    private AdviceGradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case in onFieldChange.
        // The arguments follow the parent's field order, not slot order, so each cast must match
        // the view stored in that slot. For example, slot 43 is btn_submit and is cast to Button;
        // a mismatched type would throw ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[30]
        );
        // All bits are set, so the binding counts as pending until invalidateAll below narrows the
        // flags to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Registers this binding as the container of the included header, so change reports from
        // the child reach onFieldChange here.
        setContainedBinding(this.gradeSelect);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, since the slot array now holds
        // the reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding as the root view's tag, so it can be found from the view later.
        setRootTag(root);
        // Comes last, so the first rebind is scheduled only after every field and the child link
        // are set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR: a full rebind covers the header
                // anyway, so dropping bit 0 loses nothing.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds the header
        // dirty and re-runs it as well.
        gradeSelect.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that writers take; the child is queried only
        // after that lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gradeSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; the id and value are ignored and the method
        // returns true in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes under the same lifecycle as this binding.
        gradeSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the header, the only registered field; any other id returns false and
        // leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.rennevio.databinding.BaseHeaderWhiteBinding ObservableHeader, int fieldId) {
        // Only field id 0, the id data binding uses for a change to all properties, is acted on.
        // It sets bit 0 and returns true so the base class schedules a rebind; for example, flags
        // of 0x2 become 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change flagged during
            // the child's pass keeps its bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the only work here is running the header's pending
        // bindings.
        executeBindingsOn(gradeSelect);
    }
    static {
        INCLUDES = new IncludedLayouts(44);
        // The header include sits inside slot 1, the CardView, and its binding lands in slot 2,
        // inflated from base_header_white.
        INCLUDES.setIncludes(1, 
            new String[] {"base_header_white"},
            new int[] {2},
            new int[] {com.rennevio.R.layout.base_header_white});
            // Each id gets a distinct slot from 3 to 43, and each slot must agree with the cast
            // given for it in the constructor's super call.
            VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(com.rennevio.R.id.rl_advice, 3);
            VIEW_IDS.put(com.rennevio.R.id.iv_ai, 4);
            VIEW_IDS.put(com.rennevio.R.id.tv_grade_title, 5);
            VIEW_IDS.put(com.rennevio.R.id.tv_detail, 6);
            VIEW_IDS.put(com.rennevio.R.id.iv_more, 7);
            VIEW_IDS.put(com.rennevio.R.id.rg_first, 8);
            VIEW_IDS.put(com.rennevio.R.id.rb_format, 9);
            VIEW_IDS.put(com.rennevio.R.id.rb_mock_a, 10);
            VIEW_IDS.put(com.rennevio.R.id.rb_mock_b, 11);
            VIEW_IDS.put(com.rennevio.R.id.rg_second, 12);
            VIEW_IDS.put(com.rennevio.R.id.rb_mock_c, 13);
            VIEW_IDS.put(com.rennevio.R.id.rb_mock_d, 14);
            VIEW_IDS.put(com.rennevio.R.id.cv_check, 15);
            VIEW_IDS.put(com.rennevio.R.id.iv_grade, 16);
            VIEW_IDS.put(com.rennevio.R.id.ll_detail_date, 17);
            VIEW_IDS.put(com.rennevio.R.id.tv_date_d, 18);
            VIEW_IDS.put(com.rennevio.R.id.ll_creat_date, 19);
            VIEW_IDS.put(com.rennevio.R.id.tv_date_c, 20);
            VIEW_IDS.put(com.rennevio.R.id.ll_total, 21);
            VIEW_IDS.put(com.rennevio.R.id.tv_total, 22);
            VIEW_IDS.put(com.rennevio.R.id.ll_listen, 23);
            VIEW_IDS.put(com.rennevio.R.id.tv_listen, 24);
            VIEW_IDS.put(com.rennevio.R.id.ll_read, 25);
            VIEW_IDS.put(com.rennevio.R.id.tv_read, 26);
            VIEW_IDS.put(com.rennevio.R.id.ll_speak, 27);
            VIEW_IDS.put(com.rennevio.R.id.tv_speak, 28);
            VIEW_IDS.put(com.rennevio.R.id.ll_write, 29);
            VIEW_IDS.put(com.rennevio.R.id.tv_write, 30);
            VIEW_IDS.put(com.rennevio.R.id.ll_grammer, 31);
            VIEW_IDS.put(com.rennevio.R.id.tv_grammer, 32);
            VIEW_IDS.put(com.rennevio.R.id.ll_fluency, 33);
            VIEW_IDS.put(com.rennevio.R.id.tv_fluency, 34);
            VIEW_IDS.put(com.rennevio.R.id.ll_pronun, 35);
            VIEW_IDS.put(com.rennevio.R.id.tv_pronun, 36);
            VIEW_IDS.put(com.rennevio.R.id.ll_spell, 37);
            VIEW_IDS.put(com.rennevio.R.id.tv_spell, 38);
            VIEW_IDS.put(com.rennevio.R.id.ll_vocabulary, 39);
            VIEW_IDS.put(com.rennevio.R.id.tv_vocabulary, 40);
            VIEW_IDS.put(com.rennevio.R.id.ll_form, 41);
            VIEW_IDS.put(com.rennevio.R.id.tv_form, 42);
            VIEW_IDS.put(com.rennevio.R.id.btn_submit, 43);
    }
}
