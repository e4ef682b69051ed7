/*
 * Binds a ConstraintLayout-rooted layout with one included header and ten views found by id, among
 * them an edit field, text views, a button, a relative layout and two plain views; it evaluates no
 * expressions. The constructor resolves twelve slots, passes the views to the parent and registers
 * the header as a contained binding. State is one lock-guarded long: 0x1 marks a header change,
 * 0x2 a full rebind. invalidateAll and onFieldChange set bits, and executeBindings clears them and
 * runs the header's bindings.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class VerifyCodeBinding extends ClearAccountVerificaActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Twelve slots: 0 the root, 1 the header include, 2 to 11 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The header sits directly under the root, slot 0, and is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_header_v2"},
            new int[] {1},
            new int[] {R.layout.base_header_v2});
        // Slot numbers here are the indexes cast in the constructor; adding an id needs a new slot
        // and a larger count at both uses.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.tv_email, 4);
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.view_divide, 7);
        sViewsWithIds.put(R.id.tv_send, 8);
        sViewsWithIds.put(R.id.view11, 9);
        sViewsWithIds.put(R.id.btn_verifi, 10);
        sViewsWithIds.put(R.id.tv_no_code, 11);
    }

    public VerifyCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Parent arguments follow its parameter order: button 10, edit field 6, header 1, relative
     * layout 5, text views 2, 3, 4, 11 and 8, then plain views 9 and 7; same-typed slots swapped
     * here would compile but bind the wrong views.
     */
    private VerifyCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[10]
            , (EditText) bindings[6]
            , (BaseHeaderV2Binding) bindings[1]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (View) bindings[7]
            );
        // Links the header so its changes arrive through onFieldChange as local field 0.
        setContainedBinding(this.headerV2Include);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 0x1 and reports a change; other ids return false.
     */
    private boolean onChangeHeaderV2Include(BaseHeaderV2Binding headerV2Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces pending bits with 0x2, invalidates the header, then schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerV2Include.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header receives the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerV2Include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The header is the only local field; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeaderV2Include((BaseHeaderV2Binding) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the header is queried after it is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerV2Include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts every variable id and keeps nothing.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the header runs, so a change during the pass stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerV2Include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerV2Include
        flag 1 (0x2L): null
    flag mapping end*/
}
