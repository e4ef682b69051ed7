package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.word_listen_activity: 20 views found by id and 1 included layout. No variables are declared.
 */
public class WordListenActivityBindingImpl extends WordListenActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"base_header"},
            new int[] {8},
            new int[] {com.rennevio.R.layout.base_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.confirm_button, 1);
        sViewsWithIds.put(com.rennevio.R.id.play_button, 2);
        sViewsWithIds.put(com.rennevio.R.id.replay_button, 3);
        sViewsWithIds.put(com.rennevio.R.id.answer_input, 4);
        sViewsWithIds.put(com.rennevio.R.id.sound_icon, 5);
        sViewsWithIds.put(com.rennevio.R.id.mic_icon, 6);
        sViewsWithIds.put(com.rennevio.R.id.content_layout, 7);
        sViewsWithIds.put(com.rennevio.R.id.option_layout, 9);
        sViewsWithIds.put(com.rennevio.R.id.result_layout, 10);
        sViewsWithIds.put(com.rennevio.R.id.hint_layout, 11);
        sViewsWithIds.put(com.rennevio.R.id.bottom_layout, 12);
        sViewsWithIds.put(com.rennevio.R.id.scroller_view, 13);
        sViewsWithIds.put(com.rennevio.R.id.word_text, 14);
        sViewsWithIds.put(com.rennevio.R.id.phonetic_text, 15);
        sViewsWithIds.put(com.rennevio.R.id.meaning_text, 16);
        sViewsWithIds.put(com.rennevio.R.id.sentence_text, 17);
        sViewsWithIds.put(com.rennevio.R.id.score_text, 18);
        sViewsWithIds.put(com.rennevio.R.id.progress_text, 19);
        sViewsWithIds.put(com.rennevio.R.id.tip_text, 20);
        sViewsWithIds.put(com.rennevio.R.id.count_text, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WordListenActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WordListenActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.rennevio.databinding.BaseHeaderBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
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
