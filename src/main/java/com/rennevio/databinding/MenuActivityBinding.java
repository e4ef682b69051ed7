/*
 * Concrete binding for a menu screen built on SubMachineActivityBinding. It finds six bound
 * objects in the view tree: the root RelativeLayout, an inner LinearLayout, three included layouts
 * and an ImageView. The three includes and the image go to the superclass. Change tracking is a
 * bit mask: each include that reports a whole-object change sets its own bit, invalidateAll sets a
 * fourth, and executeBindings clears the mask and runs the includes' pending bindings.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class MenuActivityBinding extends SubMachineActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;

    static {
        // There are six slots in all. Slot 0 is the root and slot 1 the inner layout. Slot 0
        // includes menu_layout_new into slot 4, slot 1 includes base_header_blue and
        // base_smart_recycler into slots 2 and 3, and slot 5 holds the view with id iv.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0,
            new String[] {"menu_layout_new"},
            new int[] {4},
            new int[] {R.layout.menu_layout_new});
        sIncludes.setIncludes(
            1,
            new String[] {"base_header_blue", "base_smart_recycler"},
            new int[] {2, 3},
            new int[] {R.layout.base_header_blue,
                R.layout.base_smart_recycler});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 5);
    }

    public MenuActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the three includes that onFieldChange reports on with ids 0
        // to 2.
        super(bindingComponent, root, 3
            , (MenuLayoutNewBinding) bindings[4]
            , (BaseSmartRecyclerBinding) bindings[3]
            , (BaseHeaderBlueBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Marking each include as contained makes it defer its rebinding to this parent, which
        // runs it in executeBindings.
        this.setContainedBinding(this.emptyBinding);
        this.setContainedBinding(this.recyclerBinding);
        this.setContainedBinding(this.headerBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // setRootTag records this binding on root, so DataBindingUtil lookups on that view return
        // it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The lock covers only the reset, so a change reported while the includes execute sets a bit
     * after the reset and is kept for the next pass.
     */
    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.recyclerBinding);
        ViewDataBinding.executeBindingsOn(this.emptyBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending field bits. Nothing is lost,
                // because executeBindings treats every nonzero mask the same way.
                mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        recyclerBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.recyclerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any variableId and keeps nothing, since executeBindings reads no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        return true;
    }


    /**
     * 用于支持 lifecycle observer方式刷新变化的ui
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        recyclerBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the blue header, 1 the menu include and 2 the smart recycler. Each sets
        // 0x1, 0x2 or 0x4 when fieldId is 0, the whole-object change id. For example, the menu
        // include reporting fieldId 0 turns mask 0 into 0x2 and returns true. Any other fieldId or
        // local field returns false.
        switch(localFieldId) {
           case 1: {
               return onMenuChanged((MenuLayoutNewBinding) object, fieldId);
           }
           case 2: {
               return onSmartRecyclerChanged((BaseSmartRecyclerBinding) object, fieldId);
           }
           case 0: {
               return onHeaderBlueChanged((BaseHeaderBlueBinding) object, fieldId);
           }
        }
        return false;
    }

    private boolean onMenuChanged(MenuLayoutNewBinding Menu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSmartRecyclerChanged(BaseSmartRecyclerBinding SmartRecycler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onHeaderBlueChanged(BaseHeaderBlueBinding HeaderBlue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
