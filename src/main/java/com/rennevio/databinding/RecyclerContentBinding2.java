/*
 * Concrete binding for a layout whose root LinearLayout holds an included white header, a divider
 * view and a content RecyclerView. The static block maps each of these to a slot in the
 * four-element array that mapBindings fills. The private constructor passes slots 1 to 3 to the
 * PhoneCountryBinding base. The header binding is then watched as local field 0, and its changes
 * are recorded in mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then forward to the header, so the two rebind as
 * one unit.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class RecyclerContentBinding2 extends PhoneCountryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root. Index 0's include list places base_header_white in slot 1, and the two
    // ids below take slots 2 and 3, giving the 4 slots passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"base_header_white"},
            new int[] {1},
            new int[] {R.layout.base_header_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_divide, 2);
    sViewsWithIds.put(R.id.rv_content, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public RecyclerContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree once, filling the array by the slots declared in the
    // static block, before the private constructor runs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RecyclerContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the included header is the only observed field, numbered 0,
    // which onFieldChange relies on.
    super(bindingComponent, root, 1
      , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.view.View) bindings[2]
      );
    // Registers the header as contained in this binding, so its rebind requests go through this
    // one and executeBindings runs it.
    setContainedBinding(this.baseHeader);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once mapBindings has used it to find the views.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later bind or getBinding on the same view returns this
    // instance.
    setRootTag(root);
    // mDirtyFlags was initialised to all ones when the field initialiser ran just after super;
    // this resets it to 0x2 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1, the general invalidation bit in the mapping below; the header's own bit
        // 0x1 is left to onChangeBaseHeader.
        mDirtyFlags = 0x2L;
    }
    // The header keeps its own dirty state, so it must be invalidated separately or it would skip
    // its next rebind.
    baseHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks this binding's flags first, then the header's. Either one pending makes the pair
        // report pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (baseHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments and returns true for every variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so observers inside the header bind to the same lifecycle as this binding.
    baseHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the header, is observed; any other id returns false, meaning no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeBaseHeader((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBaseHeader(BaseHeaderWhiteBinding BaseHeader, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the whole-object change id. It sets bit 0x1, so a header change marks this
      // binding dirty and the method returns true to request a rebind.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared under the lock before the work, so a change arriving during the rebind
        // sets a fresh bit and is not lost.
        mDirtyFlags = 0;
    }
    // This binding sets no values of its own; the rebind consists solely of running the header's
    // pending bindings.
    executeBindingsOn(baseHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): baseHeader
      flag 1 (0x2L): null
    flag mapping end*/
}
