/*
 * Concrete binding for a layout with a LinearLayout root that contains an included
 * base_header_white layout plus nine views found by id, all handed to the TeamMainActivityBinding
 * superclass. The public constructor has mapBindings fill an eleven-slot array. The private
 * constructor then casts each slot, links the header as a contained binding and invalidates
 * everything. mDirtyFlags is a bit mask: invalidateAll sets 0x2, a whole-header change sets 0x1,
 * and executeBindings clears both before flushing the header.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class TeamHomeBinding extends TeamMainActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: 0 for the root, 1 for the included header, and 2 through 10 for the views
        // listed in sViewsWithIds below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The root at index 0 includes base_header_white, and mapBindings places its binding at
        // index 1.
        includedLayouts.setIncludes(0, new String[]{"base_header_white"},
                new int[]{1},
                new int[]{R.layout.base_header_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_banner, 2);
        sViewsWithIds.put(R.id.ll_creat_team, 3);
        sViewsWithIds.put(R.id.ll_search_team, 4);
        sViewsWithIds.put(R.id.tv_mine, 5);
        sViewsWithIds.put(R.id.rvs_my_team, 6);
        sViewsWithIds.put(R.id.rl_recommend, 7);
        sViewsWithIds.put(R.id.rvs_recommend_team, 8);
        sViewsWithIds.put(R.id.tv_show_more, 9);
        sViewsWithIds.put(R.id.ll_null, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public TeamHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    private TeamHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the header observable field 0, which onFieldChange
        // handles. Arguments follow the superclass parameter order, not slot order, and a cast
        // fails at runtime if a slot holds another type.
        super(bindingComponent, root, 1
                , (com.youth.banner.Banner) bindings[2]
                , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[7]
                , (com.rennevio.weight.RecycleViewScroll) bindings[6]
                , (com.rennevio.weight.RecycleViewScroll) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
        );
        // Must follow super, which assigns baseHeader; linking lets the header route its rebinds
        // through this binding.
        this.setContainedBinding(baseHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs only once baseHeader is set, since invalidateAll also invalidates the header.
        invalidateAll();
    }

    /**
     * Clears the dirty flags and runs the included header's bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Example: a header change after invalidateAll leaves mDirtyFlags at 0x3; this pass drops
        // it to 0, then flushes the header.
        executeBindingsOn(baseHeader);
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        // the included header is invalidated as well
        baseHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Returns whether this binding or the included header still has dirty bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Covers the case where this binding's own flags are 0 but the header still has work
        // queued.
        if (baseHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a new lifecycle owner.
     *
     * @param owner the new lifecycle owner
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);

        // pass the owner on to the included header binding
        baseHeader.setLifecycleOwner(owner);
    }

    /**
     * This layout declares no variables, so every variable is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBaseHeader((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 means the whole included binding changed
    private boolean onChangeBaseHeader(com.rennevio.databinding.BaseHeaderWhiteBinding ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true tells the base class that this change needs a rebind; other header
            // field ids are ignored above.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

}
