/*
 * Binds a LinearLayout-rooted layout that includes one header layout and holds seven views found
 * by id, among them a refresh layout, text views, an image and two scrolling lists; it evaluates
 * no expressions itself. The constructor maps the views into nine slots, passes them to the parent
 * and registers the header as a contained binding. Dirty state lives in one long: bit 0x1 marks a
 * header change and 0x2 a full rebind. executeBindings clears both and forwards the pass to the
 * header.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseItemBinding2 extends CourseListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Nine slots: 0 is the root, 1 the header include, 2 to 8 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The header is included directly under the root, slot 0, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_header_v2"},
            new int[] {1},
            new int[] {R.layout.base_header_v2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_content, 2);
        sViewsWithIds.put(R.id.tv_course_name, 3);
        sViewsWithIds.put(R.id.tv_course_dec, 4);
        sViewsWithIds.put(R.id.iv_course_img, 5);
        sViewsWithIds.put(R.id.tv_tag, 6);
        sViewsWithIds.put(R.id.rvs_tag, 7);
        sViewsWithIds.put(R.id.rvs_content, 8);
    }

    public CourseItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Parent arguments follow its parameter order: header from slot 1, image 5, the two scrolling
     * lists 8 then 7, refresh layout 2, then text views 4, 3 and 6; same-typed slots swapped here
     * would compile but bind the wrong views.
     */
    private CourseItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (BaseHeaderV2Binding) bindings[1]
            , (ImageView) bindings[5]
            , (RecycleViewScroll) bindings[8]
            , (RecycleViewScroll) bindings[7]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Links the header so that its changes arrive through onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 0x1 and reports a change; any other id returns false.
     */
    private boolean onChangeTitleBar(BaseHeaderV2Binding titleBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the full-rebind bit 0x2, then invalidates the header before one rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The header is the only local field, so every id other than 0 is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitleBar((BaseHeaderV2Binding) object, fieldId);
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

    /**
     * Accepts every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the header runs, so a header change during the pass leaves its bit for
        // the next one.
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
