package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.speak_record_pop: 37 views found by id. No variables are declared.
 */
public class SpeakRecordPopBindingImpl extends SpeakRecordPopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.left_button, 1);
        sViewsWithIds.put(com.rennevio.R.id.right_button, 2);
        sViewsWithIds.put(com.rennevio.R.id.top_layout, 3);
        sViewsWithIds.put(com.rennevio.R.id.middle_layout, 4);
        sViewsWithIds.put(com.rennevio.R.id.bottom_layout, 5);
        sViewsWithIds.put(com.rennevio.R.id.bottom_layout_extra, 6);
        sViewsWithIds.put(com.rennevio.R.id.first_check_box, 7);
        sViewsWithIds.put(com.rennevio.R.id.second_check_box, 8);
        sViewsWithIds.put(com.rennevio.R.id.frame_container, 9);
        sViewsWithIds.put(com.rennevio.R.id.icon_one, 10);
        sViewsWithIds.put(com.rennevio.R.id.icon_two, 11);
        sViewsWithIds.put(com.rennevio.R.id.icon_three, 12);
        sViewsWithIds.put(com.rennevio.R.id.icon_four, 13);
        sViewsWithIds.put(com.rennevio.R.id.icon_five, 14);
        sViewsWithIds.put(com.rennevio.R.id.icon_six, 15);
        sViewsWithIds.put(com.rennevio.R.id.icon_seven, 16);
        sViewsWithIds.put(com.rennevio.R.id.icon_eight, 17);
        sViewsWithIds.put(com.rennevio.R.id.first_linear, 18);
        sViewsWithIds.put(com.rennevio.R.id.second_linear, 19);
        sViewsWithIds.put(com.rennevio.R.id.third_linear, 20);
        sViewsWithIds.put(com.rennevio.R.id.first_relative, 21);
        sViewsWithIds.put(com.rennevio.R.id.second_relative, 22);
        sViewsWithIds.put(com.rennevio.R.id.third_relative, 23);
        sViewsWithIds.put(com.rennevio.R.id.first_seek_bar, 24);
        sViewsWithIds.put(com.rennevio.R.id.second_seek_bar, 25);
        sViewsWithIds.put(com.rennevio.R.id.first_text, 26);
        sViewsWithIds.put(com.rennevio.R.id.second_text, 27);
        sViewsWithIds.put(com.rennevio.R.id.third_text, 28);
        sViewsWithIds.put(com.rennevio.R.id.fourth_text, 29);
        sViewsWithIds.put(com.rennevio.R.id.fifth_text, 30);
        sViewsWithIds.put(com.rennevio.R.id.sixth_text, 31);
        sViewsWithIds.put(com.rennevio.R.id.seventh_text, 32);
        sViewsWithIds.put(com.rennevio.R.id.eighth_text, 33);
        sViewsWithIds.put(com.rennevio.R.id.ninth_text, 34);
        sViewsWithIds.put(com.rennevio.R.id.tenth_text, 35);
        sViewsWithIds.put(com.rennevio.R.id.eleventh_text, 36);
        sViewsWithIds.put(com.rennevio.R.id.divider_view, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SpeakRecordPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private SpeakRecordPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.SeekBar) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[37]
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
