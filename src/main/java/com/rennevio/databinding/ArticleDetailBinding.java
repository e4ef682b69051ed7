/*
 * Connects a layout whose root is a ConstraintLayout to the view fields of
 * ExamTestActivityBinding. The public constructor has mapBindings walk the view tree into a
 * 30-slot array, and the private constructor casts each slot to the type the superclass expects.
 * The layout declares no variables, includes and observed fields, so a rebind only moves the dirty
 * flag: invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without writing to any view. Every flag access is synchronized on the
 * instance.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.FixGridLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;
import com.rennevio.weight.textfillinview.FillBlankView;

public class ArticleDetailBinding extends ExamTestActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;

    // view id -> index in the bindings array
    static {
        // Indexes start at 1 because slot 0 holds the layout root; the highest index, 29, is why
        // mapBindings is asked for 30 slots.
        sViewsWithIds.put(R.id.scr_content, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.rl_video, 3);
        sViewsWithIds.put(R.id.iv_bf, 4);
        sViewsWithIds.put(R.id.sb_content, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_article, 7);
        sViewsWithIds.put(R.id.tv_roinfo, 8);
        sViewsWithIds.put(R.id.fgl_content, 9);
        sViewsWithIds.put(R.id.fgb_content, 10);
        sViewsWithIds.put(R.id.ll_pic, 11);
        sViewsWithIds.put(R.id.iv_pic, 12);
        sViewsWithIds.put(R.id.iv_big, 13);
        sViewsWithIds.put(R.id.ll_rv, 14);
        sViewsWithIds.put(R.id.view_divide, 15);
        sViewsWithIds.put(R.id.tv_question, 16);
        sViewsWithIds.put(R.id.rv_answer, 17);
        sViewsWithIds.put(R.id.rv_paras, 18);
        sViewsWithIds.put(R.id.ll_input, 19);
        sViewsWithIds.put(R.id.tv_count_num, 20);
        sViewsWithIds.put(R.id.et_input, 21);
        sViewsWithIds.put(R.id.view_botton, 22);
        sViewsWithIds.put(R.id.view4, 23);
        sViewsWithIds.put(R.id.view3, 24);
        sViewsWithIds.put(R.id.tv_time_back, 25);
        sViewsWithIds.put(R.id.iv_action, 26);
        sViewsWithIds.put(R.id.tv_notify_net, 27);
        sViewsWithIds.put(R.id.wv_content, 28);
        sViewsWithIds.put(R.id.tv_next, 29);
    }

    /**
     * mapBindings fills each slot by matching the ids of views under root against sViewsWithIds.
     */
    public ArticleDetailBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));

    }

    private ArticleDetailBinding(
            @Nullable DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 21 (et_input) goes
        // first and slot 1 (scr_content) is fifteenth, so a wrong index fails the cast or hands a
        // field the wrong view.
        super(bindingComponent, root, 0, (EditText) bindings[21], (FillBlankView) bindings[10], (FixGridLayout) bindings[9], (ImageView) bindings[26], (ImageView) bindings[4], (ImageView) bindings[13], (ImageView) bindings[12], (LinearLayout) bindings[19], (RelativeLayout) bindings[11], (LinearLayout) bindings[14], (RelativeLayout) bindings[3], (RecycleViewScroll) bindings[17], (RecycleViewScroll) bindings[18], (SeekBar) bindings[5], (MyScrollerView) bindings[1], (TextView) bindings[7], (TextView) bindings[20], (TextView) bindings[2], (TextView) bindings[29], (TextView) bindings[27], (TextView) bindings[16], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[25], (View) bindings[24], (View) bindings[23], (View) bindings[22], (View) bindings[15], (WebView) bindings[28]);
        // Slot 0 is the root; its tag is cleared once mapping is done, and setRootTag then stores
        // this binding on the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit by this point, so this narrows the
        // flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId and ignores the value, so callers always get true although nothing is
     * stored or rebound.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The local field count passed to super is 0, so there is nothing to observe and every change
     * report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind: hasPendingBindings turns false and no view is
        // written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // bit 0: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;
}
