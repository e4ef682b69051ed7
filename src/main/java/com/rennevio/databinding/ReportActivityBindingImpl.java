package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.report_activity: 13 views found by id, and the variable viewModel and 1 included layout.
 */
public class ReportActivityBindingImpl extends ReportActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_v2"},
            new int[] {6},
            new int[] {com.rennevio.R.layout.base_header_v2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.button_first, 1);
        sViewsWithIds.put(com.rennevio.R.id.button_second, 2);
        sViewsWithIds.put(com.rennevio.R.id.edit_text, 3);
        sViewsWithIds.put(com.rennevio.R.id.grid_layout, 4);
        sViewsWithIds.put(com.rennevio.R.id.guideline, 5);
        sViewsWithIds.put(com.rennevio.R.id.text_one, 7);
        sViewsWithIds.put(com.rennevio.R.id.text_two, 8);
        sViewsWithIds.put(com.rennevio.R.id.text_three, 9);
        sViewsWithIds.put(com.rennevio.R.id.text_four, 10);
        sViewsWithIds.put(com.rennevio.R.id.text_five, 11);
        sViewsWithIds.put(com.rennevio.R.id.text_six, 12);
        sViewsWithIds.put(com.rennevio.R.id.text_seven, 13);
        sViewsWithIds.put(com.rennevio.R.id.text_eight, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ReportActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ReportActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.rennevio.weight.FixGridLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.rennevio.databinding.BaseHeaderV2Binding) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.rennevio.BR.viewModel == variableId) {
            setViewModel((com.rennevio.ui.community.entity.ComplainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.rennevio.ui.community.entity.ComplainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.rennevio.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.rennevio.databinding.BaseHeaderV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.rennevio.databinding.BaseHeaderV2Binding HeaderLayout, int fieldId) {
        if (fieldId == com.rennevio.BR._all) {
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
        executeBindingsOn(headerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
