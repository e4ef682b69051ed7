/*
 * Connects a ConstraintLayout-rooted layout that includes base_header_v2 to the fields of
 * CommunityListActivityBinding, keeping the included header as a child binding. mapBindings puts
 * the root in slot 0, the header binding in slot 1, and the TextView and RecyclerView in slots 2
 * and 3. Each lifecycle call is forwarded to the header: invalidateAll dirties both,
 * hasPendingBindings reports either, setLifecycleOwner passes the owner down, and executeBindings
 * clears this binding's flags and then runs the header's pending bindings.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

public class RecyclerContentBinding3 extends CommunityListActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Include index 0 means the header sits directly under the root in slot 0, and its binding
        // goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"base_header_v2"}, new int[]{1}, new int[]{R.layout.base_header_v2});
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView13, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
    }

    public RecyclerContentBinding3(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private RecyclerContentBinding3(
            @Nullable DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of 1 reserves field 0, the only id onFieldChange handles, which it
        // treats as the header.
        super(bindingComponent, root, 1, (BaseHeaderV2Binding) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        // Makes the header defer its rebinds to this binding, so its updates run inside this
        // binding's executeBindings.
        setContainedBinding(this.titleBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has set every flag bit by now; invalidateAll narrows them to 0x2
        // and also dirties the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts even when this binding's own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((BaseHeaderV2Binding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(BaseHeaderV2Binding Header, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; for example flags of 0x2 after
        // invalidateAll become 0x3, and any other fieldId returns false and leaves the flags
        // alone.
        if (fieldId == com.rennevio.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, so bit 0 and bit 1 lead to the same work:
        // running the header's pending bindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    // bit 0: header changed, bit 1: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;
}
