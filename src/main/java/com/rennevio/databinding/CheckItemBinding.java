/*
 * Maps a ConstraintLayout root and eight views found by id onto the view fields that the
 * AbilityMockItemBinding constructor takes, and keeps a dirty-flag word with no variables behind
 * it. The public constructor has mapBindings fill a 9-slot array, with the root in slot 0 and the
 * ids in slots 1 to 8. It hands that array to the private constructor, which casts each slot, tags
 * the root and calls invalidateAll. setVariable, onFieldChange and executeBindings bind nothing,
 * so the flags only record whether executeBindings has run since the last invalidateAll.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CheckItemBinding extends AbilityMockItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    includedLayouts = null;
    // Each id maps to its slot in the bindings array; slot 0 is left for the root, so the ids take
    // slots 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.rennevio.R.id.cv_check, 1);
    sViewsWithIds.put(com.rennevio.R.id.ll_acc, 2);
    sViewsWithIds.put(com.rennevio.R.id.tv_morc_acc, 3);
    sViewsWithIds.put(com.rennevio.R.id.tv_acc_rate, 4);
    sViewsWithIds.put(com.rennevio.R.id.tv_mock_name, 5);
    sViewsWithIds.put(com.rennevio.R.id.tv_mock_date, 6);
    sViewsWithIds.put(com.rennevio.R.id.tv_name, 7);
    sViewsWithIds.put(com.rennevio.R.id.v_botton, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CheckItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 covers the root slot plus the eight id slots, indices 0 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
  }
  private CheckItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no local fields are observed, which matches onFieldChange handling none. The
    // arguments follow the superclass parameter order, not slot order, so slot 4 is passed before
    // slot 3.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's layout tag is cleared first, and setRootTag then tags the root with this binding.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change can mark this binding dirty after construction.
    return false;
  }

  /**
   * 0x1 is the only flag here, and invalidateAll sets it alone before requestRebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id while storing nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding step; no view is written.
      this.dirtyFlags = 0;
    }
  }
  /**
   * The flags start with all bits set, so this returns true until executeBindings clears them.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
