/*
 * Binds a layout whose root LinearLayout holds one included base_header_white layout and nine
 * views found by id, and passes them to the superclass constructor. The layout has no variables or
 * binding expressions, so each binding pass only clears the dirty flags and then binds the
 * included header. The flags live in mDirtyFlags under this object's lock: invalidateAll sets the
 * full-rebind bit, a whole-object change on the header sets the header bit, and executeBindings
 * clears both.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennevio.R;

public class AiDetailBinding extends FollowListActivityBinding {

    /**
     * Tells mapBindings that the view in slot 0 contains the base_header_white include, whose
     * binding goes in slot 1 of an 11-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES =  new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0
            , new String[]{"base_header_white"}
            , new int[]{1}
            , new int[]{R.layout.base_header_white});
        // Maps each view id to its slot in the bindings array; for example R.id.abl_content lands
        // in slot 4, which the constructor casts to AppBarLayout.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.srl_content, 2);
        VIEWS_WITH_IDS.put(R.id.cod_layout, 3);
        VIEWS_WITH_IDS.put(R.id.abl_content, 4);
        VIEWS_WITH_IDS.put(R.id.rl_advice, 5);
        VIEWS_WITH_IDS.put(R.id.iv_ai, 6);
        VIEWS_WITH_IDS.put(R.id.tv_center_title, 7);
        VIEWS_WITH_IDS.put(R.id.tv_detail, 8);
        VIEWS_WITH_IDS.put(R.id.iv_more, 9);
        VIEWS_WITH_IDS.put(R.id.rvs_content, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set, so bindings are pending even before invalidateAll runs; bit 0x1
     * marks a header change and bit 0x2 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    public AiDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree once and fills 11 slots: slot 0 is the root, slot 1 the
        // header binding, slots 2 to 10 the views in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }
    private AiDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the header being field id 0 in
        // onFieldChange; the other arguments are array slots cast to their view types in the
        // superclass parameter order.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (BaseHeaderWhiteBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Registers the inherited titleBar as contained in this binding, so it is bound during
        // this binding's passes.
        setContainedBinding(titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view; setRootTag then stores this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-bits starting flags to the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, rather than ORs, any earlier bits with the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header, the only observed field.
                return onChangeHeader((BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(BaseHeaderWhiteBinding HeaderBinding, int fieldId) {
        // Field id 0 is the whole-object change; any other id returns false, so no rebind is
        // requested.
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
        // Accepts any variable id without storing the value; the result is true on every call.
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
        // The header's own pending work counts too, so this is true when either binding is dirty.
        if (titleBar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the header is bound, so a change arriving during the pass
            // leaves a bit set for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): _all
    flag mapping end*/
}
