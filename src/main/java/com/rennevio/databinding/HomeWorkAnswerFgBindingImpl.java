package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.home_work_answer_fg: 14 views found by id and 1 included layout. No variables are declared.
 */
public class HomeWorkAnswerFgBindingImpl extends HomeWorkAnswerFgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"vip_class_l"},
            new int[] {4},
            new int[] {com.rennevio.R.layout.vip_class_l});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.card_one, 1);
        sViewsWithIds.put(com.rennevio.R.id.card_two, 2);
        sViewsWithIds.put(com.rennevio.R.id.gif_view, 3);
        sViewsWithIds.put(com.rennevio.R.id.image_one, 5);
        sViewsWithIds.put(com.rennevio.R.id.image_two, 6);
        sViewsWithIds.put(com.rennevio.R.id.linear_layout, 7);
        sViewsWithIds.put(com.rennevio.R.id.scroll_container, 8);
        sViewsWithIds.put(com.rennevio.R.id.recycle_one, 9);
        sViewsWithIds.put(com.rennevio.R.id.recycle_two, 10);
        sViewsWithIds.put(com.rennevio.R.id.text_one, 11);
        sViewsWithIds.put(com.rennevio.R.id.text_two, 12);
        sViewsWithIds.put(com.rennevio.R.id.text_three, 13);
        sViewsWithIds.put(com.rennevio.R.id.text_four, 14);
        sViewsWithIds.put(com.rennevio.R.id.text_five, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeWorkAnswerFgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeWorkAnswerFgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.cunoraz.gifview.library.GifView) bindings[3]
            , (com.rennevio.databinding.VipClassLBinding) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.rennevio.weight.RecycleViewScroll) bindings[9]
            , (com.rennevio.weight.RecycleViewScroll) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        setContainedBinding(this.includeView);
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
        includeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeView.hasPendingBindings()) {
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
        includeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeView((com.rennevio.databinding.VipClassLBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeView(com.rennevio.databinding.VipClassLBinding IncludeView, int fieldId) {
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
        executeBindingsOn(includeView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeView
        flag 1 (0x2L): null
    flag mapping end*/
}
