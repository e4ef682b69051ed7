/*
 * Concrete binding for a layout with no bound expressions. The constructor locates the views
 * through mapBindings, and the superclass stores six of them. invalidateAll and executeBindings
 * then only set and clear the dirty flag. hasPendingBindings reports true between those two calls.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class ShareItemBinding extends QuestionAdsPopBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout layoutRoot;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 straight
   * away.
   */
  private long mDirtyFlags = -1L;

  public ShareItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 7 covers indexes 0 to 6. Indexes 1 to 6 are found by view id through
    // sViewsWithIds, and index 0, the root, is found by its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ShareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the six views out of their id-mapped slots in its own parameter order,
    // which differs from index order.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[5], (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[4]);
    this.layoutRoot = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, leaving the view's tag free for other use.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets a single bit rather than OR-ing, because no other bit is ever used here.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reports any variable id as set without storing anything; executeBindings reads no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag, which is what makes hasPendingBindings return false after a pass.
      mDirtyFlags = 0;
    }
  }

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array mapBindings fills. Slot 0 is left to the tagged
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout5, 1);
    sViewsWithIds.put(R.id.ll_top, 2);
    sViewsWithIds.put(R.id.imageView30, 3);
    sViewsWithIds.put(R.id.textView66, 4);
    sViewsWithIds.put(R.id.iv_wechat, 5);
    sViewsWithIds.put(R.id.iv_delete, 6);
  }
}
