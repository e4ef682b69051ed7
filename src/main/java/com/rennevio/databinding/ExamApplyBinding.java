/*
 * Binds a LinearLayout-rooted form layout with one included header and eleven views found by id,
 * among them a radio group with two buttons, an edit field, text views and two buttons; it
 * evaluates no expressions. The constructor resolves thirteen slots, hands the views to the parent
 * and registers the header as a contained binding. A single lock-guarded long tracks state: 0x1
 * for a header change, 0x2 for a full rebind. invalidateAll and onFieldChange set bits,
 * executeBindings clears them and runs the header's bindings.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class ExamApplyBinding extends SurePassActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Thirteen slots: 0 is the root, 1 the header include, 2 to 12 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The header sits directly under the root, slot 0, and is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_header"},
            new int[] {1},
            new int[] {R.layout.base_header});
        // Slot numbers here are the indexes the constructor casts from; a new id needs a new slot
        // and a larger count in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_exam_t, 2);
        sViewsWithIds.put(R.id.tv_date_title, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_type_title, 5);
        sViewsWithIds.put(R.id.rg_first, 6);
        sViewsWithIds.put(R.id.rb_ptea, 7);
        sViewsWithIds.put(R.id.rb_ptec, 8);
        sViewsWithIds.put(R.id.tv_test_addres_c, 9);
        sViewsWithIds.put(R.id.et_comment, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
        sViewsWithIds.put(R.id.btn_submit, 12);
    }

    public ExamApplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Parent arguments follow its parameter order, not slot order: buttons 11 and 12, edit field
     * 10, header 1, radio buttons 7 and 8, group 6, then text views 4, 3, 2, 9 and 5; swapping two
     * TextView slots would compile but bind the wrong views.
     */
    private ExamApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[11]
            , (Button) bindings[12]
            , (EditText) bindings[10]
            , (BaseHeaderBinding) bindings[1]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioGroup) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        // Links the header so its changes come back through onFieldChange as local field 0.
        setContainedBinding(this.headerInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 sets bit 0x1 and returns true; other ids return false with no flag change.
     */
    private boolean onChangeHeaderInclude(BaseHeaderBinding headerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces any pending bits with 0x2, invalidates the header, then schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Example: local field 0 with field id 0 sets 0x1 and returns true; local field 1 returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeaderInclude((BaseHeaderBinding) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; the header is asked only after the lock is
        // released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every variable id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing before running the header keeps any change made during the pass pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
