/*
 * Binds a LinearLayout-rooted layout with one included header and three views found by id, a text
 * view, a button and an image; it evaluates no expressions. The constructor resolves five slots,
 * passes the views to the parent and registers the header as a contained binding. One long,
 * guarded by this object's lock, holds 0x1 for a header change and 0x2 for a full rebind.
 * executeBindings clears it and runs the header's bindings.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class ShareWeixinBinding extends AskTeacherActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Five slots: 0 the root, 1 the header include, 2 to 4 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The header sits directly under the root, slot 0, and is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_header"},
            new int[] {1},
            new int[] {R.layout.base_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_weixin, 2);
        sViewsWithIds.put(R.id.btn_weixin, 3);
        sViewsWithIds.put(R.id.iv_weixin, 4);
    }

    public ShareWeixinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Parent arguments follow its parameter order: button 3, header 1, image 4, text view 2.
     */
    private ShareWeixinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (BaseHeaderBinding) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        // Links the header so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.headerInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 0x1 and reports a change.
     */
    private boolean onChangeHeaderInclude(BaseHeaderBinding headerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces pending bits with the full-rebind bit 0x2, invalidates the header, then schedules a
     * single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header receives the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The header is the only local field; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeaderInclude((BaseHeaderBinding) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the flag read; the header is asked afterwards.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts every variable id and keeps nothing.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a header change during the pass stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
