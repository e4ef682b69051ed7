/*
 * Binds a score-feedback form rooted in a ConstraintLayout, made of an included base_header_v2
 * title bar plus thirty-three views found by id, among them radio groups with their buttons, score
 * rows, an edit box and a submit control. The constructor builds a 35-slot array from the inflated
 * tree, casts each slot to the widget type the superclass expects and registers the title bar as a
 * contained binding. The layout declares no variables or expressions. Binding passes only clear
 * the shared flag word and run the title bar's pending bindings, and no values are written to the
 * form's views here.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScoreSubmitBinding extends ActivityScoreFeedBackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static
    {
        // Slots: 0 root, 1 include, 2 to 34 the id views; 35 must match the size given to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // The include under the root view in slot 0 is base_header_v2, and its binding fills slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_header_v2"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.base_header_v2});
        // Every view here is located by id alone; for example rg_first goes to slot 5 and its
        // buttons rb_good, rb_high and rb_low to slots 6 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.textView64, 2);
        sViewsWithIds.put(com.rennevio.R.id.msv_content, 3);
        sViewsWithIds.put(com.rennevio.R.id.tv_accurate, 4);
        sViewsWithIds.put(com.rennevio.R.id.rg_first, 5);
        sViewsWithIds.put(com.rennevio.R.id.rb_good, 6);
        sViewsWithIds.put(com.rennevio.R.id.rb_high, 7);
        sViewsWithIds.put(com.rennevio.R.id.rb_low, 8);
        sViewsWithIds.put(com.rennevio.R.id.tv_join, 9);
        sViewsWithIds.put(com.rennevio.R.id.rg_second, 10);
        sViewsWithIds.put(com.rennevio.R.id.rb_yes, 11);
        sViewsWithIds.put(com.rennevio.R.id.rb_no, 12);
        sViewsWithIds.put(com.rennevio.R.id.tv_score, 13);
        sViewsWithIds.put(com.rennevio.R.id.ll_score_f, 14);
        sViewsWithIds.put(com.rennevio.R.id.ll_total, 15);
        sViewsWithIds.put(com.rennevio.R.id.tv_total, 16);
        sViewsWithIds.put(com.rennevio.R.id.tv_all, 17);
        sViewsWithIds.put(com.rennevio.R.id.ll_score_s, 18);
        sViewsWithIds.put(com.rennevio.R.id.ll_listen, 19);
        sViewsWithIds.put(com.rennevio.R.id.tv_listen, 20);
        sViewsWithIds.put(com.rennevio.R.id.ll_read, 21);
        sViewsWithIds.put(com.rennevio.R.id.tv_read, 22);
        sViewsWithIds.put(com.rennevio.R.id.ll_speak, 23);
        sViewsWithIds.put(com.rennevio.R.id.tv_speak, 24);
        sViewsWithIds.put(com.rennevio.R.id.ll_write, 25);
        sViewsWithIds.put(com.rennevio.R.id.tv_write, 26);
        sViewsWithIds.put(com.rennevio.R.id.tv_date, 27);
        sViewsWithIds.put(com.rennevio.R.id.tv_date_c, 28);
        sViewsWithIds.put(com.rennevio.R.id.tv_grade, 29);
        sViewsWithIds.put(com.rennevio.R.id.iv_pic, 30);
        sViewsWithIds.put(com.rennevio.R.id.tv_other, 31);
        sViewsWithIds.put(com.rennevio.R.id.et_content, 32);
        sViewsWithIds.put(com.rennevio.R.id.ll_btn, 33);
        sViewsWithIds.put(com.rennevio.R.id.btn_submit, 34);
    }

    public ScoreSubmitBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ScoreSubmitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the superclass's parameter order: slot 34 (btn_submit) comes first as a
        // TextView, slot 32 as the EditText, then slot 1 as the title bar. Slot 12 is passed
        // before slot 11 for the two answer buttons, so moving a line swaps which button each
        // field refers to.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[34]
            , (android.widget.EditText) bindings[32]
            , (com.rennevio.databinding.BaseHeaderV2Binding) bindings[1]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            );
        // Links the title bar as a child so its rebind requests are routed through this binding.
        setContainedBinding(this.includedTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root tag is cleared, setRootTag stores this binding on root so it can be
        // looked up from the view.
        setRootTag(root);
        // The all-ones flag word set when the field is initialised is replaced here by the
        // full-refresh bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title bar must be invalidated too, since executeBindings here only forwards to it.
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar observes under the same lifecycle as this form.
        includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Observer slot 0, reserved by the count of 1, is the title bar; any other id
                // yields false.
                return onHeaderChanged((com.rennevio.databinding.BaseHeaderV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(com.rennevio.databinding.BaseHeaderV2Binding HeaderBinding, int fieldId) {
        // field id 0 stands for all properties of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 keeps hasPendingBindings true until the next executeBindings
                    // clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is accepted, nothing is stored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar tracks its own flags, so its pending work also counts here.
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the title bar runs keeps any change reported during that run as a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings immediately rather than scheduling them.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HeaderBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
