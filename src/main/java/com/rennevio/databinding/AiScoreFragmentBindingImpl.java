package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.ai_score_fragment: 17 views found by id and 1 included layout. No variables are declared.
 */
public class AiScoreFragmentBindingImpl extends AiScoreFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"vip_class_l"},
            new int[] {4},
            new int[] {com.rennevio.R.layout.vip_class_l});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.card_view, 1);
        sViewsWithIds.put(com.rennevio.R.id.text_view1, 2);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon1, 3);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon2, 5);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon3, 6);
        sViewsWithIds.put(com.rennevio.R.id.text_view2, 7);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout, 8);
        sViewsWithIds.put(com.rennevio.R.id.refresh_layout, 9);
        sViewsWithIds.put(com.rennevio.R.id.text_view3, 10);
        sViewsWithIds.put(com.rennevio.R.id.text_view4, 11);
        sViewsWithIds.put(com.rennevio.R.id.text_view5, 12);
        sViewsWithIds.put(com.rennevio.R.id.text_view6, 13);
        sViewsWithIds.put(com.rennevio.R.id.text_view7, 14);
        sViewsWithIds.put(com.rennevio.R.id.text_view8, 15);
        sViewsWithIds.put(com.rennevio.R.id.text_view9, 16);
        sViewsWithIds.put(com.rennevio.R.id.text_view10, 17);
        sViewsWithIds.put(com.rennevio.R.id.text_view11, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AiScoreFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AiScoreFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.rennevio.databinding.VipClassLBinding) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        setContainedBinding(this.innerBinding);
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
        innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (innerBinding.hasPendingBindings()) {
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
        innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInnerBinding((com.rennevio.databinding.VipClassLBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInnerBinding(com.rennevio.databinding.VipClassLBinding InnerBinding, int fieldId) {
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
        executeBindingsOn(innerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): innerBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
