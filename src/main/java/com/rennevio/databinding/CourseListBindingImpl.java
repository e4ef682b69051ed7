/*
 * Maps a ten-slot view tree onto the fields of SassSelectHomeWorkBinding; slot 1 holds an included
 * base_header_white binding. The public constructor has mapBindings fill an Object array from the
 * static include and id tables. The private constructor then casts each slot into the superclass's
 * parameter order. A long of dirty flags, guarded by synchronized(this), tracks pending work:
 * invalidateAll and header changes set bits, hasPendingBindings reads them, and executeBindings
 * clears them before running the header's bindings.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseListBindingImpl extends SassSelectHomeWorkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the included header, and 2 to 9 are the views with ids
        // listed below. The include is declared on the view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_white"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.base_header_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.srl_content, 2);
        sViewsWithIds.put(com.rennevio.R.id.rv_content, 3);
        sViewsWithIds.put(com.rennevio.R.id.cl_null, 4);
        sViewsWithIds.put(com.rennevio.R.id.textView76, 5);
        sViewsWithIds.put(com.rennevio.R.id.imageView28, 6);
        sViewsWithIds.put(com.rennevio.R.id.textView77, 7);
        sViewsWithIds.put(com.rennevio.R.id.ll_btn, 8);
        sViewsWithIds.put(com.rennevio.R.id.btn_create, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CourseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CourseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count; field 0 is the included header, matched by case
        // 0 in onFieldChange. The casts follow the superclass parameter order, not slot order:
        // slot 9 (btn_create) is passed first and slot 1 fourth.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the header as a child binding so that its changes come back through
        // onFieldChange.
        setContainedBinding(this.baseHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is kept as a private field and its tag is cleared; setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sets only flag 1, which no observed field uses, so hasPendingBindings
                // reports true and the next executeBindings runs even if the header reported
                // nothing.
                mDirtyFlags = 0x2L;
        }
        baseHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a parent with no flags set still
        // returns true while the header is dirty.
        if (baseHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseHeader((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHeader(com.rennevio.databinding.BaseHeaderWhiteBinding BaseHeader, int fieldId) {
        // any change of the included header marks bit 0 dirty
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
