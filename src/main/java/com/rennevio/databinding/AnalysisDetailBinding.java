/*
 * Binds a 43-slot layout whose ConstraintLayout root holds two included layouts, collection_layout
 * and input_base_layout, and 40 views found by id, handing the views to the superclass
 * constructor. There are no variables or expressions, so a binding pass clears mDirtyFlags and
 * then binds the two included bindings in turn. No local field is observed, so the only dirty bit
 * is the full-rebind bit set by invalidateAll. The include fields must be assigned before
 * invalidateAll, which the constructor calls last.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennevio.R;

public class AnalysisDetailBinding extends LoopAnswerDetailActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Both includes sit directly in the slot 0 root; their bindings go to slots 1 and 2, and
        // the three arrays pair each layout name with its slot and layout resource by position.
        INCLUDES =  new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        INCLUDES.setIncludes(0
            , new String[]{"collection_layout", "input_base_layout"}
            , new int[]{1, 2}
            , new int[]{R.layout.collection_layout, R.layout.input_base_layout});
        // Slots 3 to 42 follow the order of the puts; the largest slot, 42 for R.id.rl_ai_score,
        // is why the array has 43 entries.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scr_content, 3);
        VIEWS_WITH_IDS.put(R.id.tv_desc, 4);
        VIEWS_WITH_IDS.put(R.id.rl_video, 5);
        VIEWS_WITH_IDS.put(R.id.iv_bf, 6);
        VIEWS_WITH_IDS.put(R.id.sb_content, 7);
        VIEWS_WITH_IDS.put(R.id.tv_time, 8);
        VIEWS_WITH_IDS.put(R.id.ll_pic, 9);
        VIEWS_WITH_IDS.put(R.id.iv_pic, 10);
        VIEWS_WITH_IDS.put(R.id.iv_big, 11);
        VIEWS_WITH_IDS.put(R.id.tv_article, 12);
        VIEWS_WITH_IDS.put(R.id.fgb_content, 13);
        VIEWS_WITH_IDS.put(R.id.ll_rv, 14);
        VIEWS_WITH_IDS.put(R.id.view_divide_q, 15);
        VIEWS_WITH_IDS.put(R.id.tv_question, 16);
        VIEWS_WITH_IDS.put(R.id.rv_answer, 17);
        VIEWS_WITH_IDS.put(R.id.ll_analysis, 18);
        VIEWS_WITH_IDS.put(R.id.rv_analysis, 19);
        VIEWS_WITH_IDS.put(R.id.tv_no_answer, 20);
        VIEWS_WITH_IDS.put(R.id.ll_info, 21);
        VIEWS_WITH_IDS.put(R.id.rl_info, 22);
        VIEWS_WITH_IDS.put(R.id.tv_date, 23);
        VIEWS_WITH_IDS.put(R.id.iv_share, 24);
        VIEWS_WITH_IDS.put(R.id.iv_comment, 25);
        VIEWS_WITH_IDS.put(R.id.ll_score, 26);
        VIEWS_WITH_IDS.put(R.id.tv_score, 27);
        VIEWS_WITH_IDS.put(R.id.tv_score_tag, 28);
        VIEWS_WITH_IDS.put(R.id.tv_comment, 29);
        VIEWS_WITH_IDS.put(R.id.tv_detail_answer, 30);
        VIEWS_WITH_IDS.put(R.id.tv_voice, 31);
        VIEWS_WITH_IDS.put(R.id.ll_comment, 32);
        VIEWS_WITH_IDS.put(R.id.rv_comment, 33);
        VIEWS_WITH_IDS.put(R.id.tv_more, 34);
        VIEWS_WITH_IDS.put(R.id.tv_tip, 35);
        VIEWS_WITH_IDS.put(R.id.view_botton, 36);
        VIEWS_WITH_IDS.put(R.id.view9, 37);
        VIEWS_WITH_IDS.put(R.id.view10, 38);
        VIEWS_WITH_IDS.put(R.id.tv_action, 39);
        VIEWS_WITH_IDS.put(R.id.rl_btn, 40);
        VIEWS_WITH_IDS.put(R.id.tv_trans, 41);
        VIEWS_WITH_IDS.put(R.id.rl_ai_score, 42);
    }
    // views
    @Nullable
    private final com.rennevio.databinding.CollectionLayoutBinding collectionLayoutBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Binding of the input_base_layout include, read from slot 2.
     */
    @Nullable
    private final com.rennevio.databinding.InputBaseLayoutBinding inputBaseLayoutBinding;
    /**
     * All bits set at first, so hasPendingBindings is true until the first pass; invalidateAll
     * then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AnalysisDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills slot 0 with the root, slots 1 and 2 with the include bindings and
        // slots 3 to 42 with views from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, INCLUDES, VIEWS_WITH_IDS));
    }
    private AnalysisDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange has no cases. The
        // casts follow the superclass parameter order, not slot order: slot 13, R.id.fgb_content,
        // becomes the FillBlankView passed first, and slot 42 becomes the FrameLayout.
        super(bindingComponent, root, 0
            , (com.rennevio.weight.textfillinview.FillBlankView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.rennevio.weight.RecycleViewScroll) bindings[19]
            , (com.rennevio.weight.RecycleViewScroll) bindings[17]
            , (com.rennevio.weight.RecycleViewScroll) bindings[33]
            , (android.widget.SeekBar) bindings[7]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[3]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[15]
            );
        this.collectionLayoutBinding = (com.rennevio.databinding.CollectionLayoutBinding) bindings[1];
        // Registers the include as contained, so it is bound within this binding's passes.
        setContainedBinding(collectionLayoutBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag mapBindings relied on for the root; setRootTag then records this binding
        // on root.
        this.rootLayout.setTag(null);
        this.inputBaseLayoutBinding = (com.rennevio.databinding.InputBaseLayoutBinding) bindings[2];
        setContainedBinding(inputBaseLayoutBinding);
        setRootTag(root);
        // Must come after both include fields are assigned, since invalidateAll calls into each of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, the one flag this binding has.
                mDirtyFlags = 0x1L;
        }
        // Each include is invalidated too, so a full rebind also rebinds their contents.
        collectionLayoutBinding.invalidateAll();
        inputBaseLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same lifecycle owner as this binding.
        collectionLayoutBinding.setLifecycleOwner(lifecycleOwner);
        inputBaseLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change callback returns false and requests no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores variableId and variable; the result is true for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include with pending work makes this binding pending, checked after its own
        // flags.
        if (collectionLayoutBinding.hasPendingBindings()) {
                return true;
            }
        if (inputBaseLayoutBinding.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the includes are bound, so a later invalidation leaves
            // the flag set for the next pass.
            mDirtyFlags = 0;
        }
        // The includes are bound in field order, collection first, then input.
        executeBindingsOn(collectionLayoutBinding);
        executeBindingsOn(inputBaseLayoutBinding);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): _all
    flag mapping end*/
}
