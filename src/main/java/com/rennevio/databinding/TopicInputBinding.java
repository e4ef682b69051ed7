/*
 * Binds a 14-slot layout with a ConstraintLayout root holding the included base_header_v2 layout
 * and twelve views found by id, among them four EditTexts, and passes all of them to the
 * superclass constructor. No variables or expressions exist, so a binding pass resets mDirtyFlags
 * and then binds the header. The header, reached through the inherited titleBar, is the single
 * observed field: a whole-object change on it sets bit 0x1, and invalidateAll sets 0x2.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennevio.R;

public class TopicInputBinding extends FrameworkEditAcBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES =  new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The header include is a direct child of the root in slot 0, and its binding is stored in
        // slot 1.
        INCLUDES.setIncludes(0
            , new String[]{"base_header_v2"}
            , new int[]{1}
            , new int[]{R.layout.base_header_v2});
        // Views use slots 2 to 13; the highest, 13 for R.id.btn_right, sets the array size of 14.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.mys_content, 2);
        VIEWS_WITH_IDS.put(R.id.tv_name, 3);
        VIEWS_WITH_IDS.put(R.id.et_name, 4);
        VIEWS_WITH_IDS.put(R.id.et_content, 5);
        VIEWS_WITH_IDS.put(R.id.cv_e, 6);
        VIEWS_WITH_IDS.put(R.id.tv_topic_one, 7);
        VIEWS_WITH_IDS.put(R.id.et_sample_one, 8);
        VIEWS_WITH_IDS.put(R.id.tv_topic_two, 9);
        VIEWS_WITH_IDS.put(R.id.et_sample_two, 10);
        VIEWS_WITH_IDS.put(R.id.ll_btn, 11);
        VIEWS_WITH_IDS.put(R.id.btn_left, 12);
        VIEWS_WITH_IDS.put(R.id.btn_right, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TopicInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings returns the filled 14-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }
    private TopicInputBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed local field, titleBar at id 0; casts follow the superclass order, so slot
        // 12, R.id.btn_left, is the TextView passed first and slot 2 is the MyScrollerView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (BaseHeaderV2Binding) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Registers titleBar as contained, so it is bound within this binding's passes.
        setContainedBinding(titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag mapBindings relied on; setRootTag then tags root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-bits starting flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header observes the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is titleBar, the only observed field.
                return onChangeTitleBar((BaseHeaderV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseHeaderV2Binding TitleBarBinding, int fieldId) {
        // A change with any other field id returns false and leaves the flags alone.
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
        // Accepts any id, stores nothing and reports true.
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
        // Checked after the local flags, so either source of pending work returns true.
        if (titleBar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before binding titleBar, so a change during the pass sets a bit for the next
            // one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): TitleBar
        flag 1 (0x2L): _all
    flag mapping end*/
}
