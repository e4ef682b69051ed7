package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.learning_grade_plugin_ac: 37 views found by id and 1 included layout. No variables are declared.
 */
public class LearningGradePluginAcBindingImpl extends LearningGradePluginAcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_white"},
            new int[] {10},
            new int[] {com.rennevio.R.layout.base_header_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.checkbox_one, 1);
        sViewsWithIds.put(com.rennevio.R.id.checkbox_two, 2);
        sViewsWithIds.put(com.rennevio.R.id.layout_one, 3);
        sViewsWithIds.put(com.rennevio.R.id.layout_two, 4);
        sViewsWithIds.put(com.rennevio.R.id.layout_three, 5);
        sViewsWithIds.put(com.rennevio.R.id.card_container, 6);
        sViewsWithIds.put(com.rennevio.R.id.frame_container, 7);
        sViewsWithIds.put(com.rennevio.R.id.scroll_horizontal, 8);
        sViewsWithIds.put(com.rennevio.R.id.image_icon, 9);
        sViewsWithIds.put(com.rennevio.R.id.image_one, 11);
        sViewsWithIds.put(com.rennevio.R.id.image_two, 12);
        sViewsWithIds.put(com.rennevio.R.id.image_three, 13);
        sViewsWithIds.put(com.rennevio.R.id.image_four, 14);
        sViewsWithIds.put(com.rennevio.R.id.image_five, 15);
        sViewsWithIds.put(com.rennevio.R.id.image_six, 16);
        sViewsWithIds.put(com.rennevio.R.id.row_one, 17);
        sViewsWithIds.put(com.rennevio.R.id.row_two, 18);
        sViewsWithIds.put(com.rennevio.R.id.row_three, 19);
        sViewsWithIds.put(com.rennevio.R.id.row_four, 20);
        sViewsWithIds.put(com.rennevio.R.id.row_five, 21);
        sViewsWithIds.put(com.rennevio.R.id.list_one, 22);
        sViewsWithIds.put(com.rennevio.R.id.list_two, 23);
        sViewsWithIds.put(com.rennevio.R.id.label_one, 24);
        sViewsWithIds.put(com.rennevio.R.id.label_two, 25);
        sViewsWithIds.put(com.rennevio.R.id.label_three, 26);
        sViewsWithIds.put(com.rennevio.R.id.label_four, 27);
        sViewsWithIds.put(com.rennevio.R.id.label_five, 28);
        sViewsWithIds.put(com.rennevio.R.id.label_six, 29);
        sViewsWithIds.put(com.rennevio.R.id.label_seven, 30);
        sViewsWithIds.put(com.rennevio.R.id.label_eight, 31);
        sViewsWithIds.put(com.rennevio.R.id.label_nine, 32);
        sViewsWithIds.put(com.rennevio.R.id.label_ten, 33);
        sViewsWithIds.put(com.rennevio.R.id.label_eleven, 34);
        sViewsWithIds.put(com.rennevio.R.id.label_twelve, 35);
        sViewsWithIds.put(com.rennevio.R.id.divider_one, 36);
        sViewsWithIds.put(com.rennevio.R.id.divider_two, 37);
        sViewsWithIds.put(com.rennevio.R.id.web_view, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LearningGradePluginAcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private LearningGradePluginAcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (com.rennevio.weight.RecycleViewScroll) bindings[22]
            , (com.rennevio.weight.RecycleViewScroll) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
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
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.webkit.WebView) bindings[38]
            );
        setContainedBinding(this.toolbar);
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
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.rennevio.databinding.BaseHeaderWhiteBinding Toolbar, int fieldId) {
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
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
