/*
 * Binds a fourteen-slot layout into CourseAnswerItemBinding: a ConstraintLayout root in slot 0 and
 * thirteen views in slots 1 to 13. There are no includes, variables or observed fields. After
 * construction the binding only keeps a dirty flag, which invalidateAll sets to 1 and
 * executeBindings clears without touching any view.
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

import com.rennevio.R;

public class ItemRecordBinding extends CourseAnswerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.cl_info, 2);
        VIEW_IDS.put(R.id.tv_status, 3);
        VIEW_IDS.put(R.id.textView55, 4);
        VIEW_IDS.put(R.id.tv_f_tt, 5);
        VIEW_IDS.put(R.id.tv_f_t, 6);
        VIEW_IDS.put(R.id.tv_n_tt, 7);
        VIEW_IDS.put(R.id.tv_n_t, 8);
        VIEW_IDS.put(R.id.tv_f_ct, 9);
        VIEW_IDS.put(R.id.tv_f_c, 10);
        VIEW_IDS.put(R.id.tv_count_t, 11);
        VIEW_IDS.put(R.id.tv_count, 12);
        VIEW_IDS.put(R.id.tv_show_all, 13);
    }

    public ItemRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 covers the root and the highest VIEW_IDS slot, tv_show_all at 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private ItemRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, starting with cl_info from bindings[2] and
        // ending with tv_title from bindings[1]; no local field observers are reserved.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[1]);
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
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observers reserved, no field change can affect this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
