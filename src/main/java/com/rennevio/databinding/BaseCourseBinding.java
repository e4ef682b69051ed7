/*
 * Locates the views of an inflated layout, including two included layouts, hands them to the
 * superclass constructor, and tracks rebinding work in one long of dirty flags. Bit 0x1 follows
 * the tabs include, bit 0x2 follows the header include, and bit 0x4 is set by invalidateAll.
 * executeBindings clears every bit, then runs the pending bindings of tabs and after that of
 * header. Both includes are contained bindings, so invalidation, pending checks and the lifecycle
 * owner are forwarded to each of them.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class BaseCourseBinding extends com.rennevio.databinding.CourseFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots match the count given to mapBindings: 0 is the root, 1 a FrameLayout, 2
        // and 3 the includes, and 4 to 13 the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The first include sits directly under the root at slot 0 and is bound into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"base_header_v2"},
            new int[] {2},
            new int[] {com.rennevio.R.layout.base_header_v2});
        // The second include is nested in the view at slot 1, the FrameLayout kept as mboundView1,
        // and is bound into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"mailbox_un_layout"},
            new int[] {3},
            new int[] {com.rennevio.R.layout.mailbox_un_layout});
        // Each id maps to its slot, e.g. srl_content is bindings[4] and rvs_content_pay is
        // bindings[13].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.srl_content, 4);
        sViewsWithIds.put(com.rennevio.R.id.ll_base_course, 5);
        sViewsWithIds.put(com.rennevio.R.id.iv_speak, 6);
        sViewsWithIds.put(com.rennevio.R.id.iv_write, 7);
        sViewsWithIds.put(com.rennevio.R.id.iv_read, 8);
        sViewsWithIds.put(com.rennevio.R.id.iv_listen, 9);
        sViewsWithIds.put(com.rennevio.R.id.rvs_tool, 10);
        sViewsWithIds.put(com.rennevio.R.id.rvs_content, 11);
        sViewsWithIds.put(com.rennevio.R.id.rv_pay_course, 12);
        sViewsWithIds.put(com.rennevio.R.id.rvs_content_pay, 13);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView1;

    public BaseCourseBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Hands the fourteen-slot array from mapBindings to the private constructor, which unpacks
        // it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private BaseCourseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching cases 0 and 1 in onFieldChange.
        // The arguments are not in slot order (bindings[9] comes before bindings[8]), so each
        // index must stay paired with its position here when the layout changes.
        super(bindingComponent, root, 2
            , (com.rennevio.databinding.BaseHeaderV2Binding) bindings[2]
            , (com.rennevio.databinding.BannerBinding) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (com.rennevio.weight.RecycleViewScroll) bindings[11]
            , (com.rennevio.weight.RecycleViewScroll) bindings[13]
            , (com.rennevio.weight.RecycleViewScroll) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        // Both includes are linked so that their rebind requests are routed through this binding.
        setContainedBinding(this.tabs);
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that mapBindings used to find the root and the FrameLayout are cleared once
        // those views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll reaches tabs and header, which super(...) must already have
        // assigned.
        invalidateAll();
    }

    private boolean onChangeTabs(com.rennevio.databinding.BaseHeaderV2Binding Tabs, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.rennevio.databinding.BannerBinding Header, int fieldId) {
        // Same rule as onChangeTabs, but for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces pending bits, e.g. flags at 0x3 after changes in both includes
            // become 0x4.
            mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated as well, so the next pass rebinds all three bindings.
        tabs.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has no bits set; tabs is asked before header, and either
        // one being pending makes the result true.
        if (tabs.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id; no field here stores a variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner as this binding.
        tabs.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include: 0 is tabs and 1 is header, and any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTabs((com.rennevio.databinding.BaseHeaderV2Binding) object, fieldId);
            case 1 :
                return onChangeHeader((com.rennevio.databinding.BannerBinding) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the includes run, so a change they flag
            // during their pass survives as a new bit.
            mDirtyFlags = 0;
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.tabs);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabs
        flag 1 (0x2L): header
        flag 2 (0x4L): null
    flag mapping end*/
}
