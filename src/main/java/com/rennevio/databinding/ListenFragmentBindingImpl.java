package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.listen_fragment: 40 views found by id and 1 included layout. No variables are declared.
 */
public class ListenFragmentBindingImpl extends ListenFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, 
            new String[] {"course_guide_layout"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.course_guide_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.iv_icon1, 2);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon2, 3);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon3, 4);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon4, 5);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon5, 6);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon6, 7);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon7, 8);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon8, 9);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon9, 10);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon10, 11);
        sViewsWithIds.put(com.rennevio.R.id.layout_item1, 12);
        sViewsWithIds.put(com.rennevio.R.id.layout_item2, 13);
        sViewsWithIds.put(com.rennevio.R.id.layout_item3, 14);
        sViewsWithIds.put(com.rennevio.R.id.layout_item4, 15);
        sViewsWithIds.put(com.rennevio.R.id.layout_item5, 16);
        sViewsWithIds.put(com.rennevio.R.id.layout_item6, 17);
        sViewsWithIds.put(com.rennevio.R.id.layout_item7, 18);
        sViewsWithIds.put(com.rennevio.R.id.layout_item8, 19);
        sViewsWithIds.put(com.rennevio.R.id.layout_item9, 20);
        sViewsWithIds.put(com.rennevio.R.id.layout_item10, 21);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout1, 22);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout2, 23);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout3, 24);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout4, 25);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout5, 26);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout6, 27);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout7, 28);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout8, 29);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout9, 30);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout10, 31);
        sViewsWithIds.put(com.rennevio.R.id.text_view1, 32);
        sViewsWithIds.put(com.rennevio.R.id.text_view2, 33);
        sViewsWithIds.put(com.rennevio.R.id.text_view3, 34);
        sViewsWithIds.put(com.rennevio.R.id.text_view4, 35);
        sViewsWithIds.put(com.rennevio.R.id.text_view5, 36);
        sViewsWithIds.put(com.rennevio.R.id.text_view6, 37);
        sViewsWithIds.put(com.rennevio.R.id.text_view7, 38);
        sViewsWithIds.put(com.rennevio.R.id.text_view8, 39);
        sViewsWithIds.put(com.rennevio.R.id.text_view9, 40);
        sViewsWithIds.put(com.rennevio.R.id.text_view10, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ListenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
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
            );
        setContainedBinding(this.baseHeader);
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
        baseHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseHeader.hasPendingBindings()) {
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
        baseHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseHeader((com.rennevio.databinding.CourseGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHeader(com.rennevio.databinding.CourseGuideLayoutBinding BaseHeader, int fieldId) {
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
        executeBindingsOn(baseHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
