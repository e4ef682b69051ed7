package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.mine_fragment: 34 views found by id and 2 included layouts. No variables are declared.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"base_header", "mailbox_un_layout"},
            new int[] {3, 4},
            new int[] {com.rennevio.R.layout.base_header, com.rennevio.R.layout.mailbox_un_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.btn_logout, 1);
        sViewsWithIds.put(com.rennevio.R.id.avatar_image, 2);
        sViewsWithIds.put(com.rennevio.R.id.icon_image1, 5);
        sViewsWithIds.put(com.rennevio.R.id.icon_image2, 6);
        sViewsWithIds.put(com.rennevio.R.id.icon_image3, 7);
        sViewsWithIds.put(com.rennevio.R.id.icon_image4, 8);
        sViewsWithIds.put(com.rennevio.R.id.icon_image5, 9);
        sViewsWithIds.put(com.rennevio.R.id.icon_image6, 10);
        sViewsWithIds.put(com.rennevio.R.id.root_linear_layout, 11);
        sViewsWithIds.put(com.rennevio.R.id.row_layout1, 12);
        sViewsWithIds.put(com.rennevio.R.id.rl_dark, 13);
        sViewsWithIds.put(com.rennevio.R.id.rl_language, 14);
        sViewsWithIds.put(com.rennevio.R.id.row_layout4, 15);
        sViewsWithIds.put(com.rennevio.R.id.rl_login, 16);
        sViewsWithIds.put(com.rennevio.R.id.row_layout6, 17);
        sViewsWithIds.put(com.rennevio.R.id.scroll_list, 18);
        sViewsWithIds.put(com.rennevio.R.id.text_item1, 19);
        sViewsWithIds.put(com.rennevio.R.id.tv_call_us, 20);
        sViewsWithIds.put(com.rennevio.R.id.tv_clear, 21);
        sViewsWithIds.put(com.rennevio.R.id.text_item4, 22);
        sViewsWithIds.put(com.rennevio.R.id.text_item5, 23);
        sViewsWithIds.put(com.rennevio.R.id.text_item6, 24);
        sViewsWithIds.put(com.rennevio.R.id.tv_name, 25);
        sViewsWithIds.put(com.rennevio.R.id.text_item8, 26);
        sViewsWithIds.put(com.rennevio.R.id.tv_protocol, 27);
        sViewsWithIds.put(com.rennevio.R.id.tv_score, 28);
        sViewsWithIds.put(com.rennevio.R.id.tv_secret, 29);
        sViewsWithIds.put(com.rennevio.R.id.tv_share, 30);
        sViewsWithIds.put(com.rennevio.R.id.tv_study_team, 31);
        sViewsWithIds.put(com.rennevio.R.id.tv_team, 32);
        sViewsWithIds.put(com.rennevio.R.id.text_item15, 33);
        sViewsWithIds.put(com.rennevio.R.id.text_item16, 34);
        sViewsWithIds.put(com.rennevio.R.id.text_item17, 35);
        sViewsWithIds.put(com.rennevio.R.id.text_item18, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.rennevio.databinding.BaseHeaderBinding) bindings[3]
            , (com.rennevio.databinding.BannerBinding) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.rennevio.weight.RecycleViewScroll) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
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
            , (android.widget.TextView) bindings[36]
            );
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedSection);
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
        includedHeader.invalidateAll();
        includedSection.invalidateAll();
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
        if (includedSection.hasPendingBindings()) {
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
        includedSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHeader((com.rennevio.databinding.BaseHeaderBinding) object, fieldId);
            case 1 :
                return onChangeIncludedSection((com.rennevio.databinding.BannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHeader(com.rennevio.databinding.BaseHeaderBinding IncludedHeader, int fieldId) {
        if (fieldId == com.rennevio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedSection(com.rennevio.databinding.BannerBinding IncludedSection, int fieldId) {
        if (fieldId == com.rennevio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        executeBindingsOn(includedSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): includedSection
        flag 2 (0x4L): null
    flag mapping end*/
}
