package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.machine_detail_fragment: 20 views found by id. No variables are declared.
 */
public class MachineDetailFragmentBindingImpl extends MachineDetailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.question_layout, 1);
        sViewsWithIds.put(com.rennevio.R.id.title_text, 2);
        sViewsWithIds.put(com.rennevio.R.id.subtitle_text, 3);
        sViewsWithIds.put(com.rennevio.R.id.count_text, 4);
        sViewsWithIds.put(com.rennevio.R.id.hint_text, 5);
        sViewsWithIds.put(com.rennevio.R.id.image_one, 6);
        sViewsWithIds.put(com.rennevio.R.id.image_two, 7);
        sViewsWithIds.put(com.rennevio.R.id.image_three, 8);
        sViewsWithIds.put(com.rennevio.R.id.image_button, 9);
        sViewsWithIds.put(com.rennevio.R.id.progress_layout, 10);
        sViewsWithIds.put(com.rennevio.R.id.progress_bar, 11);
        sViewsWithIds.put(com.rennevio.R.id.time_text, 12);
        sViewsWithIds.put(com.rennevio.R.id.fill_blank_view, 13);
        sViewsWithIds.put(com.rennevio.R.id.divider_one, 14);
        sViewsWithIds.put(com.rennevio.R.id.divider_two, 15);
        sViewsWithIds.put(com.rennevio.R.id.answer_layout, 16);
        sViewsWithIds.put(com.rennevio.R.id.recycler_view, 17);
        sViewsWithIds.put(com.rennevio.R.id.tip_text, 18);
        sViewsWithIds.put(com.rennevio.R.id.score_text, 19);
        sViewsWithIds.put(com.rennevio.R.id.bottom_layout, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MachineDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MachineDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.rennevio.weight.textfillinview.FillBlankView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
