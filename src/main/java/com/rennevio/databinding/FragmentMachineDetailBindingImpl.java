package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.fragment_machine_detail: 20 views found by id. No variables are declared.
 */
public class FragmentMachineDetailBindingImpl extends FragmentMachineDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.tv_title, 1);
        sViewsWithIds.put(com.rennevio.R.id.tv_question, 2);
        sViewsWithIds.put(com.rennevio.R.id.ll_media, 3);
        sViewsWithIds.put(com.rennevio.R.id.rl_image, 4);
        sViewsWithIds.put(com.rennevio.R.id.iv_image, 5);
        sViewsWithIds.put(com.rennevio.R.id.iv_zoom, 6);
        sViewsWithIds.put(com.rennevio.R.id.rl_audio, 7);
        sViewsWithIds.put(com.rennevio.R.id.ll_player, 8);
        sViewsWithIds.put(com.rennevio.R.id.iv_play, 9);
        sViewsWithIds.put(com.rennevio.R.id.seek_bar, 10);
        sViewsWithIds.put(com.rennevio.R.id.tv_time, 11);
        sViewsWithIds.put(com.rennevio.R.id.tv_speed, 12);
        sViewsWithIds.put(com.rennevio.R.id.tv_audio, 13);
        sViewsWithIds.put(com.rennevio.R.id.tv_text, 14);
        sViewsWithIds.put(com.rennevio.R.id.fill_in_view, 15);
        sViewsWithIds.put(com.rennevio.R.id.ll_choices, 16);
        sViewsWithIds.put(com.rennevio.R.id.tv_choice_title, 17);
        sViewsWithIds.put(com.rennevio.R.id.rv_choices, 18);
        sViewsWithIds.put(com.rennevio.R.id.view_space, 19);
        sViewsWithIds.put(com.rennevio.R.id.tv_report, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMachineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMachineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.rennevio.weight.textfillinview.FillBlankView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[20]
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
