/*
 * Maps a ConstraintLayout root, a plain View and a TextView onto MockListItemBinding, and takes
 * one variable, a MockEntity, under variable id 6. The public constructor fills a 3-slot array by
 * id. The private constructor passes slot 2 and then slot 1 to the superclass, tags the root and
 * calls invalidateAll.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class MockEntityBinding extends MockListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    includedLayouts = null;
    // Slots start at 1 because slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.rennevio.R.id.view5, 1);
    sViewsWithIds.put(com.rennevio.R.id.tv_content, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public MockEntityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root in 0, view5 in 1 and tv_content in 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }
  private MockEntityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets 0x2 alone; hasPendingBindings then reports true until executeBindings clears it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 6 is the only id accepted; any other id returns false and leaves the entity as it was.
    if (6 == variableId) {
      setMockEntity((com.rennevio.ui.mock.entity.MockEntity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setMockEntity(@Nullable com.rennevio.ui.mock.entity.MockEntity MockEntity) {
    // Stores the entity only: no dirty bit is set and no rebind is requested.
    this.mMockEntity = MockEntity;
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
