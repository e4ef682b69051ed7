/*
 * Wires a player-screen layout rooted in a RelativeLayout to its typed view fields, with one
 * included collection layout held in playHeader and thirty-one other views located by id.
 * Construction maps the inflated tree into a 33-slot array, casts each slot to the type the
 * superclass expects, and registers the include as a contained binding before scheduling the first
 * pass. There are no expressions or variables here. The flag word records only whether a full
 * refresh or a header change is pending, and executeBindings clears it and delegates to the
 * included layout.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ArticlePlayerBinding extends Mp3PlayActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static
    {
        // 33 slots: 0 is the root RelativeLayout, 1 the collection_layout include, and 2 through
        // 32 the id views listed below; adding a view means raising this number and the one in the
        // public constructor together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The include sits directly under the root in slot 0, and its binding is created for the
        // collection_layout resource and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"collection_layout"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.collection_layout});
        // These views carry no binding expressions, so they are mapped purely by resource id; for
        // example R.id.sb_content lands in slot 22 and is later cast to SeekBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.v_top, 2);
        sViewsWithIds.put(com.rennevio.R.id.ll_top, 3);
        sViewsWithIds.put(com.rennevio.R.id.rl_left, 4);
        sViewsWithIds.put(com.rennevio.R.id.iv_back, 5);
        sViewsWithIds.put(com.rennevio.R.id.tv_left, 6);
        sViewsWithIds.put(com.rennevio.R.id.tv_title, 7);
        sViewsWithIds.put(com.rennevio.R.id.tv_right, 8);
        sViewsWithIds.put(com.rennevio.R.id.ll_collection, 9);
        sViewsWithIds.put(com.rennevio.R.id.iv_collection, 10);
        sViewsWithIds.put(com.rennevio.R.id.rl_title, 11);
        sViewsWithIds.put(com.rennevio.R.id.tv_topic, 12);
        sViewsWithIds.put(com.rennevio.R.id.tv_name, 13);
        sViewsWithIds.put(com.rennevio.R.id.sv_content, 14);
        sViewsWithIds.put(com.rennevio.R.id.tv_content, 15);
        sViewsWithIds.put(com.rennevio.R.id.rv_content, 16);
        sViewsWithIds.put(com.rennevio.R.id.rl_info, 17);
        sViewsWithIds.put(com.rennevio.R.id.tv_subtitle, 18);
        sViewsWithIds.put(com.rennevio.R.id.tv_tran, 19);
        sViewsWithIds.put(com.rennevio.R.id.tv_voice, 20);
        sViewsWithIds.put(com.rennevio.R.id.tv_speed, 21);
        sViewsWithIds.put(com.rennevio.R.id.sb_content, 22);
        sViewsWithIds.put(com.rennevio.R.id.rl_time, 23);
        sViewsWithIds.put(com.rennevio.R.id.tv_current_time, 24);
        sViewsWithIds.put(com.rennevio.R.id.tv_sb, 25);
        sViewsWithIds.put(com.rennevio.R.id.tv_total_time, 26);
        sViewsWithIds.put(com.rennevio.R.id.rl_play, 27);
        sViewsWithIds.put(com.rennevio.R.id.iv_play_mode, 28);
        sViewsWithIds.put(com.rennevio.R.id.iv_last, 29);
        sViewsWithIds.put(com.rennevio.R.id.iv_play, 30);
        sViewsWithIds.put(com.rennevio.R.id.iv_next, 31);
        sViewsWithIds.put(com.rennevio.R.id.iv_word, 32);
    }

    public ArticlePlayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the filled array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ArticlePlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 1 comes first
        // as the include, then slot 5 (iv_back), then slot 10, and so on; naming the wrong slot
        // throws ClassCastException when the types differ, or binds the wrong view when they
        // match.
        super(bindingComponent, root, 1
            , (com.rennevio.databinding.CollectionLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.SeekBar) bindings[22]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[2]
            );
        // Registers playHeader as a child so its rebind requests go through this binding.
        setContainedBinding(this.playHeader);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag from the root view and then, through setRootTag, tags root with this
        // binding so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full refresh supersedes the header bit, so only 0x2 is
                // kept.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, since executeBindings here only forwards to it.
        playHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included layout observing under the same lifecycle owner as this
        // binding.
        playHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one reserved by the constructor's count of 1; anything
                // else returns false.
                return onHeaderChanged((com.rennevio.databinding.CollectionLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(com.rennevio.databinding.CollectionLayoutBinding HeaderBinding, int fieldId) {
        // field id 0 stands for all properties of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // A header-wide change sets bit 0x1, which keeps hasPendingBindings true until
                    // the next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id is accepted, ignored and answered with
        // true.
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
        // Pending work inside the include also counts, because its flags are tracked apart from
        // mDirtyFlags.
        if (playHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first, under the lock, means a header change reported while the include
            // runs is kept for the next pass rather than lost.
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings right away instead of scheduling them.
        androidx.databinding.ViewDataBinding.executeBindingsOn(playHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HeaderBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
