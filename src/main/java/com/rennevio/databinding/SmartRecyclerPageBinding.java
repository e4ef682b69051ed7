/*
 * Binds a layout made of a root LinearLayout, a CardView, and base_header_white and
 * base_smart_recycler includes to the fields of CourseListActivityBinding2. No view is looked up
 * by id: mapBindings finds the root and the card by tag and builds the two included bindings from
 * the include table. Once constructed, the included bindings are registered as children.
 * invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each handle this
 * binding's three-bit dirty flag and then forward to both children.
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

public class SmartRecyclerPageBinding extends CourseListActivityBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has one entry per slot (4). The root in slot 0 hosts the base_smart_recycler
        // include, whose binding lands in slot 3. The CardView in slot 1 hosts base_header_white,
        // whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"base_smart_recycler"},
            new int[] {3},
            new int[] {R.layout.base_smart_recycler});
        sIncludes.setIncludes(1, 
            new String[] {"base_header_white"},
            new int[] {2},
            new int[] {R.layout.base_header_white});
        // Null because the only view slots, the root and the card, are both located by tag rather
        // than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SmartRecyclerPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SmartRecyclerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 already hold binding objects that mapBindings built from the include
        // table, so they are cast to binding types rather than view types.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (BaseHeaderWhiteBinding) bindings[2]
            , (BaseSmartRecyclerBinding) bindings[3]
            );
        this.cardRoot.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // A contained binding routes its rebind requests through this binding, so a single pass
        // updates all three.
        setContainedBinding(this.baseList);
        setContainedBinding(this.baseRecycler);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2. The children are invalidated directly below rather than through
                // bits 0 and 1.
                mDirtyFlags = 0x4L;
        }
        baseList.invalidateAll();
        baseRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so lifecycle-aware values inside the includes are
        // observed for the same span.
        super.setLifecycleOwner(lifecycleOwner);
        baseList.setLifecycleOwner(lifecycleOwner);
        baseRecycler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is handled as the BaseHeaderWhiteBinding (onChangeBaseList), and 1 as the
        // BaseSmartRecyclerBinding (onChangeBaseRecycler). Other ids request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseList((BaseHeaderWhiteBinding) object, fieldId);
            case 1 :
                return onChangeBaseRecycler((BaseSmartRecyclerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseList(BaseHeaderWhiteBinding BaseList, int fieldId) {
        // For example, a whole-object notice (fieldId 0) from the header child sets 0x1, so
        // hasPendingBindings becomes true. Any other fieldId leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseRecycler(BaseSmartRecyclerBinding BaseRecycler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the result is true for any id and value.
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
        // If this binding itself is clean, the method still reports pending work when either child
        // has unprocessed changes.
        if (baseList.hasPendingBindings()) {
            return true;
        }
        if (baseRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, since no expression here depends on them.
            // Each child then runs its own pending bindings in this pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseList);
        executeBindingsOn(baseRecycler);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseList
        flag 1 (0x2L): baseRecycler
        flag 2 (0x4L): null
    flag mapping end*/
}
