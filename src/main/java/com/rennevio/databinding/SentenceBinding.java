/*
 * Locates the root and five id'd child views of an inflated layout that has no includes, and
 * passes them, the root among them, to the superclass constructor. With no observed fields, the
 * single dirty bit comes only from invalidateAll, and executeBindings just clears it.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class SentenceBinding extends com.rennevio.databinding.FollowButtonBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes, so mapBindings fills the slots only from the root and the ids below.
        sIncludes = null;
        // Ids map to slots 1 to 5, e.g. tv_sentence is bindings[1] and tv_word_mode is
        // bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.tv_sentence, 1);
        sViewsWithIds.put(com.rennevio.R.id.tv_teacher_lecture, 2);
        sViewsWithIds.put(com.rennevio.R.id.iv_mid, 3);
        sViewsWithIds.put(com.rennevio.R.id.tv_more_example, 4);
        sViewsWithIds.put(com.rennevio.R.id.tv_word_mode, 5);
    }

    public SentenceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root at 0 plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private SentenceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root itself, is passed to the superclass as a LinearLayout, so this
        // class keeps no separate root field. The arguments are not in slot order, and the 0 means
        // no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The root's tag, which mapBindings used to find it, is cleared through the inherited
        // container field.
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag. Setting it makes hasPendingBindings report pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No includes exist, so this binding's flags are the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id; nothing here stores a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification returns false.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view receives a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
