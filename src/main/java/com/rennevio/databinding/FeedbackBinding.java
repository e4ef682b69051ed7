/*
 * Binds a layout rooted in a LinearLayout that holds an included base_header_v2 title bar and
 * eight views found by id, among them a refresh container, a scroll view, a tab strip, a view
 * pager and a list. The constructor fills a ten-slot array from the inflated tree, passes the
 * typed views up in the superclass's parameter order and links the title bar as a contained
 * binding. No variables or expressions exist here, so the flag word tracks only a full refresh
 * (0x2) or a title-bar change (0x1). Each binding pass clears it and runs the title bar's own
 * pass.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedbackBinding extends MachineSearchActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static
    {
        // Ten slots: root at 0, include at 1, id views at 2 to 9; this must equal the count given
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_v2"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.base_header_v2});
        // Each id maps to the slot that is later cast in the private constructor, e.g. srl_content
        // goes to slot 2 and is cast to SmartRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.srl_content, 2);
        sViewsWithIds.put(com.rennevio.R.id.obv_view, 3);
        sViewsWithIds.put(com.rennevio.R.id.et_search, 4);
        sViewsWithIds.put(com.rennevio.R.id.iv_search, 5);
        sViewsWithIds.put(com.rennevio.R.id.sl_title, 6);
        sViewsWithIds.put(com.rennevio.R.id.vp_content, 7);
        sViewsWithIds.put(com.rennevio.R.id.rvs_content, 8);
        sViewsWithIds.put(com.rennevio.R.id.tv_feedback, 9);
    }

    public FeedbackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves observer slot 0 for the title bar; the cast list starts with slot 4
        // because the EditText is the superclass's first view parameter.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (com.rennevio.databinding.BaseHeaderV2Binding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.rennevio.weight.scrollerview.ObservableScrollView) bindings[3]
            , (com.rennevio.weight.RecycleViewScroll) bindings[8]
            , (com.rennevio.weight.MySlidingTabLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.rennevio.weight.viewpager.WrapContentHeightViewPager) bindings[7]
            );
        // Makes the title bar's rebind requests pass through this binding.
        setContainedBinding(this.includedTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones initial flags for the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidated too, because executeBindings here does nothing but forward to it.
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the title bar observes under the same lifecycle.
        includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; other ids return false and request no rebind.
                return onHeaderChanged((com.rennevio.databinding.BaseHeaderV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(com.rennevio.databinding.BaseHeaderV2Binding HeaderBinding, int fieldId) {
        // field id 0 stands for all properties of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and then ignored.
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
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the title bar runs, so a change reported during that run leaves a new
            // bit for the following pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HeaderBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
