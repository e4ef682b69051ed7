/*
 * Binds a seven-slot layout into HomeWorkVoiceEnrollAcBinding: the root sits in slot 0, a
 * base_header_v2 include's binding fills slot 1, and five views take slots 2 to 6. The include is
 * the only part with work to do. Invalidation, pending checks, lifecycle owners and
 * executeBindings are therefore all passed on to includedToolbar, while this binding's own dirty
 * bits only track whether a pass is owed.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class DialogRecordBinding extends HomeWorkVoiceEnrollAcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 hosts the include, and mapBindings creates its child binding in slot
        // 1 instead of storing a view there.
        INCLUDES.setIncludes(0, new String[]{"base_header_v2"}, new int[]{1}, new int[]{R.layout.base_header_v2});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.textView51, 2);
        VIEW_IDS.put(R.id.textView54, 3);
        VIEW_IDS.put(R.id.ll_btn, 4);
        VIEW_IDS.put(R.id.btn_cancel, 5);
        VIEW_IDS.put(R.id.btn_record, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public DialogRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private DialogRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field observer is reserved, matching the single id onFieldChange handles;
        // btn_cancel and btn_record from bindings[5] and [6] come first because the superclass
        // constructor lists them first.
        super(bindingComponent, root, 1, (TextView) bindings[5], (TextView) bindings[6], (BaseHeaderV2Binding) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own dirty bits, the answer is whatever includedToolbar reports.
        return !this.includedToolbar.hasPendingBindings() ? false : true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; bit 1 is set only when observer 0 reports a change
            // to the toolbar binding.
            this.mDirtyFlags = 2;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedToolbar((BaseHeaderV2Binding) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private boolean onChangeIncludedToolbar(BaseHeaderV2Binding IncludedToolbar, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets a bit; a change to a single property
        // returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the include runs, so a change arriving meanwhile sets a new
            // bit and schedules another pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includedToolbar);
    }
}
