/*
 * Connects a 15-slot layout to its parent binding class and manages four included child bindings.
 * mapBindings fills the slot array from INCLUDES and VIEW_IDS, and the constructor passes the
 * slots to the parent and registers each child as contained. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all fan out to the four children in the same order. Each
 * child's change report raises its own bit in mDirtyFlags through its own handler, while
 * invalidateAll writes the full-rebind bit 0x10. No expressions are evaluated here; the flags only
 * decide whether the children are re-run.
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

public class ContentPageBinding extends FollowMainActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    // one bit per included binding; the highest bit requests a full rebind
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * The 15 passed to mapBindings is the slot count: slots 0 to 2 hold views that contain
     * includes, slots 3 to 6 the included bindings, and slots 7 to 14 views found through
     * VIEW_IDS.
     */
    public ContentPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }
    private ContentPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one per child, matching cases 0 to 3 in
        // onFieldChange. Each cast must agree with what lands in its slot; for example, slot 11 is
        // viewPager, cast to ViewPager.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (com.rennevio.databinding.FollowButtonBaseBinding) bindings[5]
            , (com.rennevio.databinding.InputBaseLayoutBinding) bindings[6]
            , (com.rennevio.databinding.FollowReadBaseBinding) bindings[4]
            , (com.rennevio.databinding.BaseHeaderBinding) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.rennevio.weight.MySlidingTabLayout) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
        );
        // All bits are set until invalidateAll below narrows the flags to 0x10.
        this.mDirtyFlags = -1L;
        // Each child is registered as contained so its change reports arrive in onFieldChange; all
        // four are linked before invalidateAll runs below.
        setContainedBinding(this.sideBinding);
        setContainedBinding(this.bottomBinding);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tabContainer is a view field declared by the parent; its locating tag is cleared like
        // those of the two root-level views above.
        this.tabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to the full-rebind bit alone; any pending per-child bits are covered by the
                // full rebind.
                mDirtyFlags = 0x10L;
        }
        // All four children are invalidated before requestRebind, so the single scheduled pass
        // re-runs each of them.
        toolbarBinding.invalidateAll();
        headerBinding.invalidateAll();
        sideBinding.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as its own flags or any child shows pending work, checking the
        // children in the order executeBindings runs them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (sideBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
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
        // Forwarded to every child, so all four follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        sideBinding.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child handler: 0 for FollowReadBase, 1 for FollowButtonBase, 2
        // for InputBaseLayout and 3 for BaseHeader; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.rennevio.databinding.FollowReadBaseBinding) object, fieldId);
            case 1 :
                return onChangeSide((com.rennevio.databinding.FollowButtonBaseBinding) object, fieldId);
            case 2 :
                return onChangeBottom((com.rennevio.databinding.InputBaseLayoutBinding) object, fieldId);
            case 3 :
                return onChangeToolbar((com.rennevio.databinding.BaseHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.rennevio.databinding.FollowReadBaseBinding ObservableHeader, int fieldId) {
        // As in the other three handlers, only field id 0 sets a bit and returns true. For
        // example, after invalidateAll the flags are 0x10; a FollowButtonBase report makes them
        // 0x12, and a BaseHeader report on top gives 0x1A.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSide(com.rennevio.databinding.FollowButtonBaseBinding ObservableSide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottom(com.rennevio.databinding.InputBaseLayoutBinding ObservableBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.rennevio.databinding.BaseHeaderBinding ObservableToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so reports arriving during their passes
            // keep their bits for the next rebind.
            mDirtyFlags = 0;
        }
        // Children run in the same order used by invalidateAll and setLifecycleOwner.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(sideBinding);
        executeBindingsOn(bottomBinding);
    }
    static {
        INCLUDES = new IncludedLayouts(15);
        // Slot 0, the root RelativeLayout, directly holds two includes whose bindings go to slots
        // 3 and 6. The names, slots and layout ids must line up position by position.
        INCLUDES.setIncludes(0, 
            new String[] {"base_header", "input_base_layout"},
            new int[] {3, 6},
            new int[] {com.rennevio.R.layout.base_header,
                com.rennevio.R.layout.input_base_layout});
        // Slot 1, the LinearLayout, holds the follow_read_base include, which is bound into slot
        // 4.
        INCLUDES.setIncludes(1, 
            new String[] {"follow_read_base"},
            new int[] {4},
            new int[] {com.rennevio.R.layout.follow_read_base});
        // Slot 2 holds the follow_button_base include, which is bound into slot 5.
        INCLUDES.setIncludes(2, 
            new String[] {"follow_button_base"},
            new int[] {5},
            new int[] {com.rennevio.R.layout.follow_button_base});
            // The remaining views, slots 7 to 14, are located by id.
            VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(com.rennevio.R.id.srl_content, 7);
            VIEW_IDS.put(com.rennevio.R.id.cod_layout, 8);
            VIEW_IDS.put(com.rennevio.R.id.abl_content, 9);
            VIEW_IDS.put(com.rennevio.R.id.sl_title, 10);
            VIEW_IDS.put(com.rennevio.R.id.viewPager, 11);
            VIEW_IDS.put(com.rennevio.R.id.iv_action, 12);
            VIEW_IDS.put(com.rennevio.R.id.fr_blog, 13);
            VIEW_IDS.put(com.rennevio.R.id.tv_notify_net, 14);
    }
}
