/*
 * Binds a LinearLayout root holding a FrameLayout that contains an included follow_tag layout,
 * plus ten views with ids, among them a MySeekBar, and passes them to FollowReadBaseBinding. The
 * included binding, held as includedToolbar, shares this binding's rebinding, invalidation,
 * pending checks and lifecycle owner. Bit 0x1 of dirtyFlags marks a change from the include, and
 * 0x2 marks a full invalidation.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.MySeekBar;

public class VideoPlayerBinding2 extends FollowReadBaseBinding  {



    /**
     * 13 slots: root at 0, FrameLayout at 1, include at 2, ids at 3 to 12.
     */
    @Nullable

    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);

    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // setIncludes(1, ...) puts follow_tag inside slot 1 and stores its binding in slot 2.
        sIncludes.setIncludes(1

            ,new String[] {"follow_tag"}

            ,new int[] {2}

            ,new int[] {R.layout.follow_tag});

        sViewsWithIds.put(R.id.tv_topic, 3);



        sViewsWithIds.put(R.id.tv_teacher, 4);



        sViewsWithIds.put(R.id.rl_video, 5);



        sViewsWithIds.put(R.id.iv_bf, 6);



        sViewsWithIds.put(R.id.sb_content, 7);



        sViewsWithIds.put(R.id.tv_time, 8);



        sViewsWithIds.put(R.id.fl_volume, 9);



        sViewsWithIds.put(R.id.iv_volume, 10);



        sViewsWithIds.put(R.id.tv_speed, 11);



        sViewsWithIds.put(R.id.fl_content, 12);



    }





    /**
     * Starts with every bit set until invalidateAll sets 0x2.
     */
    private  long dirtyFlags = -1;

    @NonNull

    private final LinearLayout rootLayout;



    public VideoPlayerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));



    }



    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 1 covers the include. The three FrameLayouts come first in
        // superclass order: R.id.fl_content from slot 12, the slot 1 container, then
        // R.id.fl_volume from slot 9. The include binding from slot 2 follows them.
        super(bindingComponent, root, 1

            , (FrameLayout) bindings[12]



            , (FrameLayout) bindings[1]



            , (FrameLayout) bindings[9]



            , (FollowTagBinding) bindings[2]

            , (ImageView) bindings[6]



            , (ImageView) bindings[10]



            , (RelativeLayout) bindings[5]



            , (MySeekBar) bindings[7]



            , (TextView) bindings[11]



            , (TextView) bindings[4]



            , (TextView) bindings[8]



            , (TextView) bindings[3]



        );

        // Clears frameSecond's tag now that the view is held in a field.
        this.frameSecond.setTag(null);

        // Rebinds that includedToolbar requests are routed through this binding.
        setContainedBinding(this.includedToolbar);

        // The root is held only here. Its tag is cleared, and setRootTag stores this binding on
        // root.
        this.rootLayout = (LinearLayout) bindings[0];

        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }



    @Override

    protected void executeBindings() {

        synchronized(this) {

            dirtyFlags = 0;

        }

        // Only the include is run, since this binding sets nothing on its own views.
        executeBindingsOn(includedToolbar);

    }

    @Override

    public void invalidateAll() {

        synchronized(this) {



            // 0x2 marks a full invalidation, apart from the include-change bit 0x1.
            dirtyFlags = 0x2L;



        }

        // The include is invalidated first so the scheduled rebind sees it as dirty.
        includedToolbar.invalidateAll();

        requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized(this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        // Also pending when only includedToolbar has unapplied changes.
        if (includedToolbar.hasPendingBindings()) {

            return true;

        }

        return false;

    }



    @Override

    public boolean setVariable(int variableId, @Nullable Object variable)  {



        return true;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId 0 is cast to FollowTagBinding. Any other id reports no change.
        switch(localFieldId) {



            case 0 :

                return onChangeInclude((FollowTagBinding) object, fieldId);

        }

        return false;

    }

    private boolean onChangeInclude(FollowTagBinding Include, int fieldId) {

        switch (fieldId) {

            // Only fieldId 0 sets bit 0x1 and returns true.
            case 0: {

                synchronized (this) {

                    dirtyFlags |= 0x1L;

                }

                return true;

            }

        }

        return false;

    }

    @Override

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);



        // includedToolbar gets the same owner as this binding.
        includedToolbar.setLifecycleOwner(lifecycleOwner);

    }

}
