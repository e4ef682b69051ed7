/*
 * Binds a layout whose root LinearLayout holds a base_header include and three views that have ids
 * but no expressions, building on TimeZoneListBinding. The constructor has mapBindings fill a
 * five-slot array from the inflated tree, hands the cast slots to the superclass and registers
 * titleBar as a contained child. No variables are bound here, so each binding pass clears
 * dirtyFlags and runs the header's own bindings. Invalidation, the pending check and the lifecycle
 * owner are all passed on to titleBar.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

public class AreaListBinding extends TimeZoneListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 is the root, 1 is the header include and 2 to 4 are the views mapped below.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"base_header"},
      new int[] {1},
      new int[] {R.layout.base_header});
    sViewsWithIds = new SparseIntArray();
    // For example, tv_area goes to slot 2, which the constructor casts to TextView; the superclass
    // arguments follow their own order, not slot order.
    sViewsWithIds.put(R.id.tv_area, 2);
    sViewsWithIds.put(R.id.view_divide, 3);
    sViewsWithIds.put(R.id.rv_content, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
   */
  private long dirtyFlags = -1;

  public AreaListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AreaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (BaseHeaderBinding) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[2], (View) bindings[3]);
    setContainedBinding(titleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root, then setRootTag stores this binding
    // on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks an invalidation and sits above 0x1, which header changes use; plain assignment
        // drops any earlier bits.
        dirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBaseHeader((BaseHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBaseHeader(BaseHeaderBinding baseHeader, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Returning true makes the framework schedule a rebind; other field ids are ignored
            // and return false.
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
}
