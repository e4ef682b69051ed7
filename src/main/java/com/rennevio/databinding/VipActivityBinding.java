/*
 * Binds the VIP screen: one included base_header_v2 and twenty-five views found by id, among them
 * a share button, step images and texts, two scrolling lists and rule texts. mapBindings fills
 * twenty-seven slots, and the constructor casts them into the superclass fields. It then registers
 * the header as toolbarBinding so its changes reach onFieldChange. mDirtyFlags keeps bit 0x1 for a
 * header change and 0x2 for a full invalidation. invalidateAll, setLifecycleOwner and
 * executeBindings each repeat themselves on the header.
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
import com.rennevio.weight.RecycleViewScroll;

public class VipActivityBinding extends VipShareActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(27);
    // The include goes to slot 1, and the 25 ids that follow take slots 2 to 26, so the array
    // needs 27 entries.
    INCLUDES.setIncludes(0, new String[] {"base_header_v2"}, new int[] {1}, new int[] {R.layout.base_header_v2});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.tv_vip_msg, 2);
    VIEW_IDS.put(R.id.btn_share, 3);
    VIEW_IDS.put(R.id.tv_three_step, 4);
    VIEW_IDS.put(R.id.iv_1, 5);
    VIEW_IDS.put(R.id.iv_2, 6);
    VIEW_IDS.put(R.id.iv_3, 7);
    VIEW_IDS.put(R.id.iv_4, 8);
    VIEW_IDS.put(R.id.iv_5, 9);
    VIEW_IDS.put(R.id.tv_1, 10);
    VIEW_IDS.put(R.id.tv_2, 11);
    VIEW_IDS.put(R.id.tv_3, 12);
    VIEW_IDS.put(R.id.tv_4, 13);
    VIEW_IDS.put(R.id.tv_5, 14);
    VIEW_IDS.put(R.id.ll_mine, 15);
    VIEW_IDS.put(R.id.tv_mine, 16);
    VIEW_IDS.put(R.id.tv_left_time, 17);
    VIEW_IDS.put(R.id.tv_all_time, 18);
    VIEW_IDS.put(R.id.tv_person, 19);
    VIEW_IDS.put(R.id.rvs_mine, 20);
    VIEW_IDS.put(R.id.ll_mine_null, 21);
    VIEW_IDS.put(R.id.tv_show_more, 22);
    VIEW_IDS.put(R.id.tv_vip_get, 23);
    VIEW_IDS.put(R.id.rvs_vip, 24);
    VIEW_IDS.put(R.id.tv_ruler, 25);
    VIEW_IDS.put(R.id.tv_activity_ruler, 26);
  }

  public VipActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, INCLUDES, VIEW_IDS));
  }

  private VipActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order rather than slot order. Each cast type must
    // match the view in the inflated layout, or construction throws ClassCastException.
    super(bindingComponent, root, 1, (Button)bindings[3], (BaseHeaderV2Binding)bindings[1], (LinearLayout)bindings[5], (ImageView)bindings[6], (LinearLayout)bindings[7], (ImageView)bindings[8], (LinearLayout)bindings[9], (LinearLayout)bindings[15], (LinearLayout)bindings[21], (RecycleViewScroll)bindings[20], (RecycleViewScroll)bindings[24], (TextView)bindings[10], (ImageView)bindings[11], (TextView)bindings[12], (ImageView)bindings[13], (TextView)bindings[14], (TextView)bindings[26], (TextView)bindings[18], (TextView)bindings[17], (TextView)bindings[16], (TextView)bindings[19], (TextView)bindings[25], (TextView)bindings[22], (TextView)bindings[4], (TextView)bindings[23], (TextView)bindings[2]);
    // Registers the header so its notifications arrive as local field 0, the only local field
    // given by the count of 1 above.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeHeader(BaseHeaderV2Binding header, int fieldId) {
    // Field id 0 is the only one handled, and it ORs in 0x1: flags of 2 after invalidateAll become
    // 3, and flags of 0 become 1.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, replacing any pending header bit with the full-invalidation bit.
      this.mDirtyFlags = 2L;
    } 
    this.toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Any local id other than 0 is ignored and returns false.
      default:
        return false;
      case 0:
        break;
    } 
    return onChangeHeader((BaseHeaderV2Binding)object, fieldId);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while these flags are nonzero, otherwise falls back to toolbarBinding.hasPendingBindings().
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return this.toolbarBinding.hasPendingBindings() ? true : false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared under the lock before the header runs. A change that arrives during
      // the header pass therefore sets a fresh bit instead of being wiped.
      this.mDirtyFlags = 0L;
    } 
    executeBindingsOn(this.toolbarBinding);
  }
}
