package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.word_rescore_pup: 22 views found by id. No variables are declared.
 */
public class WordRescorePopupBindingImpl extends WordRescorePopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.popup_root, 1);
        sViewsWithIds.put(com.rennevio.R.id.content_layout, 2);
        sViewsWithIds.put(com.rennevio.R.id.guideline, 3);
        sViewsWithIds.put(com.rennevio.R.id.gif_view, 4);
        sViewsWithIds.put(com.rennevio.R.id.close_image, 5);
        sViewsWithIds.put(com.rennevio.R.id.buttons_layout, 6);
        sViewsWithIds.put(com.rennevio.R.id.score_text, 7);
        sViewsWithIds.put(com.rennevio.R.id.title_text, 8);
        sViewsWithIds.put(com.rennevio.R.id.word_text, 9);
        sViewsWithIds.put(com.rennevio.R.id.phonetic_text, 10);
        sViewsWithIds.put(com.rennevio.R.id.meaning_text, 11);
        sViewsWithIds.put(com.rennevio.R.id.example_text, 12);
        sViewsWithIds.put(com.rennevio.R.id.tip_text, 13);
        sViewsWithIds.put(com.rennevio.R.id.ok_text, 14);
        sViewsWithIds.put(com.rennevio.R.id.cancel_text, 15);
        sViewsWithIds.put(com.rennevio.R.id.time_text, 16);
        sViewsWithIds.put(com.rennevio.R.id.score_label, 17);
        sViewsWithIds.put(com.rennevio.R.id.result_text, 18);
        sViewsWithIds.put(com.rennevio.R.id.level_text, 19);
        sViewsWithIds.put(com.rennevio.R.id.divider, 20);
        sViewsWithIds.put(com.rennevio.R.id.divider_top, 21);
        sViewsWithIds.put(com.rennevio.R.id.divider_bottom, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WordRescorePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WordRescorePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.cunoraz.gifview.library.GifView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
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
