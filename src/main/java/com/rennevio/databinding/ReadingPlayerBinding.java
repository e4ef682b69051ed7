/*
 * Maps a 29-slot layout onto LoopDetailActivityBinding: a ConstraintLayout root in slot 0, a
 * FrameLayout in slot 1, two included bindings in slots 2 and 3, and views found by id in slots 4
 * to 28. The slot-2 header binding goes to the superclass constructor, and the slot-3
 * CollectionLayoutBinding is kept here as mboundView3. Only the header is observed, and a change
 * to its field 0 sets bit 0x1. invalidateAll, setLifecycleOwner, executeBindings and
 * hasPendingBindings act on this binding first, then on the header, then on the collection
 * binding.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class ReadingPlayerBinding extends LoopDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 29 matches the slot count given to mapBindings.
    includedLayouts = new ViewDataBinding.IncludedLayouts(29);
    // Root slot 0 holds the base_header_transparent include, which is bound into slot 2.
    includedLayouts.setIncludes(0, new String[] {"base_header_transparent"}, new int[] {2}, new int[] {R.layout.base_header_transparent});
    // The FrameLayout in slot 1 holds the collection_layout include, which is bound into slot 3.
    // Includes are keyed by the slot of the view that contains them.
    includedLayouts.setIncludes(1, new String[] {"collection_layout"}, new int[] {3}, new int[] {R.layout.collection_layout});
    sViewsWithIds = new SparseIntArray();
    // Id slots begin at 4, after the root, the FrameLayout and the two includes.
    sViewsWithIds.put(com.rennevio.R.id.imageView10, 4);
    sViewsWithIds.put(com.rennevio.R.id.tv_step_msg, 5);
    sViewsWithIds.put(com.rennevio.R.id.cv_mp3, 6);
    sViewsWithIds.put(com.rennevio.R.id.tv_topic, 7);
    sViewsWithIds.put(com.rennevio.R.id.tv_name, 8);
    sViewsWithIds.put(com.rennevio.R.id.tv_voice, 9);
    sViewsWithIds.put(com.rennevio.R.id.tv_speed, 10);
    sViewsWithIds.put(com.rennevio.R.id.nestedScrollView, 11);
    sViewsWithIds.put(com.rennevio.R.id.tv_content, 12);
    sViewsWithIds.put(com.rennevio.R.id.tv_trans_content, 13);
    sViewsWithIds.put(com.rennevio.R.id.tv_zim, 14);
    sViewsWithIds.put(com.rennevio.R.id.tv_trans, 15);
    sViewsWithIds.put(com.rennevio.R.id.rl_video, 16);
    sViewsWithIds.put(com.rennevio.R.id.iv_bf, 17);
    sViewsWithIds.put(com.rennevio.R.id.sb_content, 18);
    sViewsWithIds.put(com.rennevio.R.id.ra_right, 19);
    sViewsWithIds.put(com.rennevio.R.id.tv_time, 20);
    sViewsWithIds.put(com.rennevio.R.id.iv_setting, 21);
    sViewsWithIds.put(com.rennevio.R.id.imageView13, 22);
    sViewsWithIds.put(com.rennevio.R.id.imageView12, 23);
    sViewsWithIds.put(com.rennevio.R.id.cv_loop, 24);
    sViewsWithIds.put(com.rennevio.R.id.tv_b_t, 25);
    sViewsWithIds.put(com.rennevio.R.id.tv_never_got, 26);
    sViewsWithIds.put(com.rennevio.R.id.tv_got_it, 27);
    sViewsWithIds.put(com.rennevio.R.id.tv_once_more, 28);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Slot 1, the parent of the collection include; the constructor clears its tag.
   */
  @NonNull
  private final FrameLayout frameLayout;
  /**
   * invalidateAll, setLifecycleOwner, executeBindings and hasPendingBindings all use this without a check, so the layout must supply the
   * include at slot 3.
   */
  @Nullable
  private final CollectionLayoutBinding mboundView3;

  public ReadingPlayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // With includedLayouts given, mapBindings fills slots 2 and 3 with bindings rather than views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includedLayouts, sViewsWithIds));
  }
  private ReadingPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the header, whose changes arrive as localFieldId 0. The arguments
    // follow the superclass parameter order, with slot 24 first and slot 14 last.
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[24]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[22]
        , (com.rennevio.databinding.BaseHeaderTransparentBinding) bindings[2]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[21]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.SeekBar) bindings[18]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        );
    this.setContainedBinding(includeToolbar);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.frameLayout = (android.widget.FrameLayout) bindings[1];
    // The layout tags of slots 0 and 1 are cleared, and setRootTag then tags the root with this
    // binding.
    this.frameLayout.setTag(null);
    // Both included bindings go through setContainedBinding, but only the header has a case in onFieldChange.
    this.mboundView3 = (com.rennevio.databinding.CollectionLayoutBinding) bindings[3];
    this.setContainedBinding(mboundView3);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the header, is handled; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onBaseHeaderChanged((com.rennevio.databinding.BaseHeaderTransparentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onBaseHeaderChanged(com.rennevio.databinding.BaseHeaderTransparentBinding BaseHeader, int fieldId) {
    switch (fieldId) {
      // Field id 0 is ORed in as 0x1, which keeps any 0x2 already set: flags of 0x2 become 0x3.
      // Other field ids return false and leave the flags alone.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Any pending bits are replaced by 0x2 alone, then both includes run invalidateAll, header first, before
   * this binding's requestRebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    includeToolbar.invalidateAll();
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner goes to this binding, then to the header, then to the collection binding.
    super.setLifecycleOwner(lifecycleOwner);
    includeToolbar.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags first means that a header change during the include calls below sets 0x1
    // again instead of being wiped.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // The includes run header first, then the collection binding.
    ViewDataBinding.executeBindingsOn(includeToolbar);
    ViewDataBinding.executeBindingsOn(mboundView3);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Each include is asked only when this binding's own flags are zero, header first; pending
    // work in either one makes this return true.
    if (includeToolbar.hasPendingBindings()) {
        return true;
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): null
    flag mapping end*/
}
