package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.speak_fragment: 43 views found by id and 1 included layout. No variables are declared.
 */
public class SpeakFragmentBindingImpl extends SpeakFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(0, 
            new String[] {"course_guide_layout"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.course_guide_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.image_one, 2);
        sViewsWithIds.put(com.rennevio.R.id.image_two, 3);
        sViewsWithIds.put(com.rennevio.R.id.image_three, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_four, 5);
        sViewsWithIds.put(com.rennevio.R.id.image_five, 6);
        sViewsWithIds.put(com.rennevio.R.id.image_six, 7);
        sViewsWithIds.put(com.rennevio.R.id.image_seven, 8);
        sViewsWithIds.put(com.rennevio.R.id.image_eight, 9);
        sViewsWithIds.put(com.rennevio.R.id.image_nine, 10);
        sViewsWithIds.put(com.rennevio.R.id.image_ten, 11);
        sViewsWithIds.put(com.rennevio.R.id.layout_one, 12);
        sViewsWithIds.put(com.rennevio.R.id.layout_two, 13);
        sViewsWithIds.put(com.rennevio.R.id.layout_three, 14);
        sViewsWithIds.put(com.rennevio.R.id.layout_four, 15);
        sViewsWithIds.put(com.rennevio.R.id.layout_five, 16);
        sViewsWithIds.put(com.rennevio.R.id.layout_six, 17);
        sViewsWithIds.put(com.rennevio.R.id.layout_seven, 18);
        sViewsWithIds.put(com.rennevio.R.id.layout_eight, 19);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_one, 20);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_two, 21);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_three, 22);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_four, 23);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_five, 24);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_six, 25);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_seven, 26);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_eight, 27);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_nine, 28);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_ten, 29);
        sViewsWithIds.put(com.rennevio.R.id.text_one, 30);
        sViewsWithIds.put(com.rennevio.R.id.text_two, 31);
        sViewsWithIds.put(com.rennevio.R.id.text_three, 32);
        sViewsWithIds.put(com.rennevio.R.id.text_four, 33);
        sViewsWithIds.put(com.rennevio.R.id.text_five, 34);
        sViewsWithIds.put(com.rennevio.R.id.text_six, 35);
        sViewsWithIds.put(com.rennevio.R.id.text_seven, 36);
        sViewsWithIds.put(com.rennevio.R.id.text_eight, 37);
        sViewsWithIds.put(com.rennevio.R.id.text_nine, 38);
        sViewsWithIds.put(com.rennevio.R.id.text_ten, 39);
        sViewsWithIds.put(com.rennevio.R.id.text_eleven, 40);
        sViewsWithIds.put(com.rennevio.R.id.text_twelve, 41);
        sViewsWithIds.put(com.rennevio.R.id.text_thirteen, 42);
        sViewsWithIds.put(com.rennevio.R.id.text_fourteen, 43);
        sViewsWithIds.put(com.rennevio.R.id.text_fifteen, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SpeakFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private SpeakFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.rennevio.databinding.CourseGuideLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            );
        setContainedBinding(this.includedHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHeader((com.rennevio.databinding.CourseGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHeader(com.rennevio.databinding.CourseGuideLayoutBinding IncludedHeader, int fieldId) {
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
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
