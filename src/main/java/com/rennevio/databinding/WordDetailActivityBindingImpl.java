package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.word_detail_activity: 33 views found by id and 1 included layout. No variables are declared.
 */
public class WordDetailActivityBindingImpl extends WordDetailActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"base_header"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.base_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.image_sound_uk, 2);
        sViewsWithIds.put(com.rennevio.R.id.image_sound_us, 3);
        sViewsWithIds.put(com.rennevio.R.id.image_collect, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_share, 5);
        sViewsWithIds.put(com.rennevio.R.id.image_back, 6);
        sViewsWithIds.put(com.rennevio.R.id.image_close, 7);
        sViewsWithIds.put(com.rennevio.R.id.layout_definition, 8);
        sViewsWithIds.put(com.rennevio.R.id.layout_example, 9);
        sViewsWithIds.put(com.rennevio.R.id.layout_synonym, 10);
        sViewsWithIds.put(com.rennevio.R.id.layout_antonym, 11);
        sViewsWithIds.put(com.rennevio.R.id.layout_phrase, 12);
        sViewsWithIds.put(com.rennevio.R.id.layout_derivative, 13);
        sViewsWithIds.put(com.rennevio.R.id.layout_collocation, 14);
        sViewsWithIds.put(com.rennevio.R.id.layout_memory, 15);
        sViewsWithIds.put(com.rennevio.R.id.layout_related, 16);
        sViewsWithIds.put(com.rennevio.R.id.layout_container, 17);
        sViewsWithIds.put(com.rennevio.R.id.scroller_content, 18);
        sViewsWithIds.put(com.rennevio.R.id.text_word, 19);
        sViewsWithIds.put(com.rennevio.R.id.text_phonetic, 20);
        sViewsWithIds.put(com.rennevio.R.id.text_pos, 21);
        sViewsWithIds.put(com.rennevio.R.id.text_definition, 22);
        sViewsWithIds.put(com.rennevio.R.id.text_example, 23);
        sViewsWithIds.put(com.rennevio.R.id.text_example_trans, 24);
        sViewsWithIds.put(com.rennevio.R.id.text_synonym, 25);
        sViewsWithIds.put(com.rennevio.R.id.text_antonym, 26);
        sViewsWithIds.put(com.rennevio.R.id.text_phrase, 27);
        sViewsWithIds.put(com.rennevio.R.id.text_phrase_trans, 28);
        sViewsWithIds.put(com.rennevio.R.id.text_derivative, 29);
        sViewsWithIds.put(com.rennevio.R.id.text_collocation, 30);
        sViewsWithIds.put(com.rennevio.R.id.text_memory, 31);
        sViewsWithIds.put(com.rennevio.R.id.text_related, 32);
        sViewsWithIds.put(com.rennevio.R.id.divider_top, 33);
        sViewsWithIds.put(com.rennevio.R.id.divider_bottom, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WordDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private WordDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.rennevio.databinding.BaseHeaderBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[18]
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
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            );
        setContainedBinding(this.titleBar);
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
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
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
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.rennevio.databinding.BaseHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.rennevio.databinding.BaseHeaderBinding TitleBar, int fieldId) {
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
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
