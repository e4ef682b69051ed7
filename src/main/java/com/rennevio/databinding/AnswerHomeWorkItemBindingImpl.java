package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.answer_home_work_item: 12 views found by id. No variables are declared.
 */
public class AnswerHomeWorkItemBindingImpl extends AnswerHomeWorkItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.root_layout, 1);
        sViewsWithIds.put(com.rennevio.R.id.card_view, 2);
        sViewsWithIds.put(com.rennevio.R.id.image_avatar, 3);
        sViewsWithIds.put(com.rennevio.R.id.image_star, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_status, 5);
        sViewsWithIds.put(com.rennevio.R.id.list_answers, 6);
        sViewsWithIds.put(com.rennevio.R.id.list_images, 7);
        sViewsWithIds.put(com.rennevio.R.id.text_name, 8);
        sViewsWithIds.put(com.rennevio.R.id.text_time, 9);
        sViewsWithIds.put(com.rennevio.R.id.text_content, 10);
        sViewsWithIds.put(com.rennevio.R.id.text_score, 11);
        sViewsWithIds.put(com.rennevio.R.id.text_comment, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AnswerHomeWorkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AnswerHomeWorkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.rennevio.weight.RecycleViewScroll) bindings[6]
            , (com.rennevio.weight.RecycleViewScroll) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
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
