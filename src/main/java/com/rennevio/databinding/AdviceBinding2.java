/*
 * Binds a layout whose root is a ConstraintLayout holding an included white header and ten views
 * found only by id, and carries no data variables of its own. The constructor maps the inflated
 * tree into a 12-slot array, hands the typed views to the superclass and links the header as a
 * contained binding. invalidateAll, onHeaderChanged, hasPendingBindings and executeBindings share
 * one flag word under the instance lock. Executing only clears that word and runs the header's
 * pending bindings, so all real binding work happens in the included layout.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdviceBinding2 extends LoopInputMainActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static
    {
        // The size 12 covers slot 0 for the root, slot 1 for the include and slots 2 to 11 for the
        // id views below; it must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Declares that the view in slot 0 contains one include, base_header_white, whose binding
        // is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_header_white"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.base_header_white});
        // Views reached only by id get a fixed slot here, so mapBindings can place them even
        // though they carry no binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.rl_advice, 2);
        sViewsWithIds.put(com.rennevio.R.id.iv_ai, 3);
        sViewsWithIds.put(com.rennevio.R.id.tv_center_title, 4);
        sViewsWithIds.put(com.rennevio.R.id.tv_detail, 5);
        sViewsWithIds.put(com.rennevio.R.id.cv_wfd, 6);
        sViewsWithIds.put(com.rennevio.R.id.iv_wfd, 7);
        sViewsWithIds.put(com.rennevio.R.id.tv_wfd, 8);
        sViewsWithIds.put(com.rennevio.R.id.cv_rs, 9);
        sViewsWithIds.put(com.rennevio.R.id.iv_rs, 10);
        sViewsWithIds.put(com.rennevio.R.id.tv_rs, 11);
    }

    public AdviceBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdviceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the header, matching
        // onFieldChange; the casts follow the superclass constructor's parameter order rather than
        // slot order, so a changed layout needs both lists updated.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Makes this binding the container of the header, so the header's rebind requests are
        // routed through this one.
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then setting the root tag to this binding lets a lookup from
        // the root view find this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag word with the full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; assigning instead of OR-ing drops any pending
                // header bit, which a full pass covers anyway.
                mDirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        // Only schedules executeBindings for later; nothing is redrawn inside this call.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other id falls through to false and
                // triggers no rebind.
                return onHeaderChanged((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(com.rennevio.databinding.BaseHeaderWhiteBinding HeaderBinding, int fieldId) {
        // field id 0 stands for all properties of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the header bit; returning true tells the caller a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so every id is reported as handled and
        // nothing is stored.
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
        // The header keeps its own flags, so this binding counts as pending while either side
        // still has work.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the header runs, so a change reported during that run
            // leaves a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HeaderBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
