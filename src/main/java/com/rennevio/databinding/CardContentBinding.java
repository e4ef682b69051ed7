/*
 * Binds the card layout: VIEW_IDS sends the tv_content view to slot 1 of a two-slot array, and
 * slot 0 holds the root card; both go to the superclass. The dirty-flag word starts at -1. The
 * constructor's invalidateAll resets it to 1, and only executeBindings returns it to 0, which is
 * all that hasPendingBindings checks.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class CardContentBinding extends FrameworkChoiceItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  private long mDirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.tv_content, 1);
  }

  public CardContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // mapBindings fills an array of 2: index 0 is the root view and index 1 is the view whose id
    // VIEW_IDS maps to 1.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
  }

  private CardContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView)bindings[0], (TextView)bindings[1]);
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }
}
