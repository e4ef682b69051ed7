/*
 * Binds a view tree of 34 slots with no included layouts and no observed fields. mapBindings fills
 * the array from sViewsWithIds, and the private constructor passes each slot, cast to its widget
 * type, to the ReadAloudFragmentBinding base. Nothing is observed, so onFieldChange always reports
 * no change and executeBindings only clears the dirty word. dirtyFlags is read and written under a
 * lock on this, and it lets hasPendingBindings report work between invalidateAll and the next
 * executeBindings.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennevio.R;

public class ReadingPracticeBinding extends ReadAloudFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Each id maps to the array index its view lands in. Indices 1 to 33 come from this table;
        // slot 0 is not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_topic, 2);
        sViewsWithIds.put(R.id.ll_swt_tip, 3);
        sViewsWithIds.put(R.id.tv_one_word, 4);
        sViewsWithIds.put(R.id.tv_voice, 5);
        sViewsWithIds.put(R.id.rl_video, 6);
        sViewsWithIds.put(R.id.iv_bf, 7);
        sViewsWithIds.put(R.id.sb_content, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_speed, 10);
        sViewsWithIds.put(R.id.tv_article, 11);
        sViewsWithIds.put(R.id.tv_hight, 12);
        sViewsWithIds.put(R.id.fgl_ra, 13);
        sViewsWithIds.put(R.id.fgl_content, 14);
        sViewsWithIds.put(R.id.fgb_content, 15);
        sViewsWithIds.put(R.id.ll_pic, 16);
        sViewsWithIds.put(R.id.view_pic, 17);
        sViewsWithIds.put(R.id.iv_pic, 18);
        sViewsWithIds.put(R.id.iv_big, 19);
        sViewsWithIds.put(R.id.ll_rv, 20);
        sViewsWithIds.put(R.id.view_divide, 21);
        sViewsWithIds.put(R.id.tv_question, 22);
        sViewsWithIds.put(R.id.rv_answer, 23);
        sViewsWithIds.put(R.id.ll_input, 24);
        sViewsWithIds.put(R.id.tv_count_num, 25);
        sViewsWithIds.put(R.id.et_answer, 26);
        sViewsWithIds.put(R.id.rl_frame, 27);
        sViewsWithIds.put(R.id.tv_show_detail, 28);
        sViewsWithIds.put(R.id.tv_frame_work, 29);
        sViewsWithIds.put(R.id.view_divide_white, 30);
        sViewsWithIds.put(R.id.ll_btn, 31);
        sViewsWithIds.put(R.id.view_divide_1, 32);
        sViewsWithIds.put(R.id.tv_sure_passed, 33);
    }

    public ReadingPracticeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is one more than the largest index in sViewsWithIds. A new entry at index 34 would
        // need this raised, or mapBindings would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ReadingPracticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Each cast must match the view actually found
        // in that slot; a mismatch compiles but fails at run time with ClassCastException.
        super(bindingComponent, root, 0
            , (com.rennevio.weight.MyEditText) bindings[26]
            , (com.rennevio.weight.textfillinview.FillBlankView) bindings[15]
            , (com.rennevio.weight.FixGridLayout) bindings[14]
            , (com.rennevio.weight.FixGridLayoutV2) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[17]
            );
        // Clears the tag on rootLayout; setRootTag then records this binding on root so
        // DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so that any rebind it schedules sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means work is pending; 0x1 is the only bit this class sets
                // after construction.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags can be pending, because there are no nested bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // With nothing to bind, clearing the flags is the whole pass; after that,
                // hasPendingBindings returns false until invalidateAll runs again.
                dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
