/*
 * Maps a FrameLayout root and twelve views found by id onto the view fields of
 * Mp3LockActivityBinding; the views include a SildingFinishLayout, a ScrollView and a
 * CustomTextView. The public constructor has mapBindings fill a 13-slot array, with the root in
 * slot 0 and the ids in slots 1 to 12. The private constructor casts each slot into the superclass
 * constructor, tags the root and calls invalidateAll. There are no variables or observed fields,
 * so the dirty flags only record whether executeBindings has run since the last invalidateAll.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LockScreenBinding extends Mp3LockActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    includedLayouts = null;
    // Slot numbers start at 1 because mapBindings puts the root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.rennevio.R.id.lock_root, 1);
    sViewsWithIds.put(com.rennevio.R.id.lock_time, 2);
    sViewsWithIds.put(com.rennevio.R.id.lock_date, 3);
    sViewsWithIds.put(com.rennevio.R.id.lock_music_name, 4);
    sViewsWithIds.put(com.rennevio.R.id.lock_music_artsit, 5);
    sViewsWithIds.put(com.rennevio.R.id.sv_content, 6);
    sViewsWithIds.put(com.rennevio.R.id.lock_music_lrc, 7);
    sViewsWithIds.put(com.rennevio.R.id.lock_control, 8);
    sViewsWithIds.put(com.rennevio.R.id.lock_music_pre, 9);
    sViewsWithIds.put(com.rennevio.R.id.lock_music_play, 10);
    sViewsWithIds.put(com.rennevio.R.id.lock_music_next, 11);
    sViewsWithIds.put(com.rennevio.R.id.lock_tip, 12);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public LockScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus the twelve ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds));
  }
  private LockScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order. Slot 8 (lock_control) comes first and
    // slot 1, the SildingFinishLayout, comes ninth. A cast throws ClassCastException at
    // construction if the layout holds another view type at that id.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (com.rennevio.weight.SildingFinishLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.rennevio.weight.CustomTextView) bindings[12]
        , (android.widget.ScrollView) bindings[6]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag tags the root with this binding.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so nothing can mark this binding dirty after construction.
    return false;
  }

  /**
   * 0x1 is the only flag in the mapping below, and invalidateAll sets it alone before requestRebind.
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
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all this step does; no view is touched.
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
