/*
 * Binds a grid of shadowed tiles. VIEW_IDS maps thirty ids, nine ShadowLayouts and twenty-one
 * image views, to slots 1 to 30, and the root ConstraintLayout fills slot 0 of a 31-slot array.
 * All these views go to the superclass constructor. This class keeps only a dirty-flag word, which
 * invalidateAll sets to 1 and executeBindings resets to 0; there are no includes or observed
 * fields.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.lihang.ShadowLayout;

public class ShadowGridBinding extends CourseBaseAdBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  private long mDirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.shadowLayout, 1);
    VIEW_IDS.put(R.id.iv_tp, 2);
    VIEW_IDS.put(R.id.iv_right, 3);
    VIEW_IDS.put(R.id.sl_rx, 4);
    VIEW_IDS.put(R.id.imageView1_l, 5);
    VIEW_IDS.put(R.id.imageView1_r, 6);
    VIEW_IDS.put(R.id.sl_zy, 7);
    VIEW_IDS.put(R.id.imageView2_l, 8);
    VIEW_IDS.put(R.id.imageView2_r, 9);
    VIEW_IDS.put(R.id.sl_dy, 10);
    VIEW_IDS.put(R.id.imageView3_l, 11);
    VIEW_IDS.put(R.id.imageView3_r, 12);
    VIEW_IDS.put(R.id.sl_st, 13);
    VIEW_IDS.put(R.id.imageView4_l, 14);
    VIEW_IDS.put(R.id.imageView4_r, 15);
    VIEW_IDS.put(R.id.sl_xl, 16);
    VIEW_IDS.put(R.id.imageView5_l, 17);
    VIEW_IDS.put(R.id.imageView5_r, 18);
    VIEW_IDS.put(R.id.imageView6_l, 19);
    VIEW_IDS.put(R.id.imageView6_r, 20);
    VIEW_IDS.put(R.id.sl_fx, 21);
    VIEW_IDS.put(R.id.imageView7_l, 22);
    VIEW_IDS.put(R.id.imageView7_r, 23);
    VIEW_IDS.put(R.id.sl_mb, 24);
    VIEW_IDS.put(R.id.imageView8_l, 25);
    VIEW_IDS.put(R.id.imageView8_r, 26);
    VIEW_IDS.put(R.id.sl_ts, 27);
    VIEW_IDS.put(R.id.imageView9_l, 28);
    VIEW_IDS.put(R.id.imageView9_r, 29);
    VIEW_IDS.put(R.id.iv_b, 30);
  }

  public ShadowGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // The count of 31 is one past the highest slot, 30 for iv_b, because slot 0 is the root.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31, INCLUDES, VIEW_IDS));
  }

  private ShadowGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 goes to the superclass as a ConstraintLayout. The remaining casts follow the
    // superclass parameter order: first the paired imageViewN_l and _r slots, then iv_b, iv_right,
    // iv_tp and the nine ShadowLayouts. Reordering these casts would hand views to the wrong
    // fields or throw ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (ImageView)bindings[5], (ImageView)bindings[6], (ImageView)bindings[8], (ImageView)bindings[9], (ImageView)bindings[11], (ImageView)bindings[12], (ImageView)bindings[14], (ImageView)bindings[15], (ImageView)bindings[17], (ImageView)bindings[18], (ImageView)bindings[19], (ImageView)bindings[20], (ImageView)bindings[22], (ImageView)bindings[23], (ImageView)bindings[25], (ImageView)bindings[26], (ImageView)bindings[28], (ImageView)bindings[29], (ImageView)bindings[30], (ImageView)bindings[3], (ImageView)bindings[2], (ShadowLayout)bindings[1], (ShadowLayout)bindings[10], (ShadowLayout)bindings[21], (ShadowLayout)bindings[24], (ShadowLayout)bindings[4], (ShadowLayout)bindings[13], (ShadowLayout)bindings[27], (ShadowLayout)bindings[16], (ShadowLayout)bindings[7]);
    // rootLayout is not declared in this class, so it is inherited. Its tag is cleared before
    // setRootTag tags the root with this binding.
    this.rootLayout.setTag(null);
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
    // There are no variables or observables, so only invalidateAll and executeBindings ever change
    // the flags.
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
