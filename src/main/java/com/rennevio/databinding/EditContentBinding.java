/*
 * Binds the content-editing layout, whose root holds one included header plus nine views found by
 * id. The static tables tell mapBindings which of eleven slots each view fills. The constructor
 * casts those slots into the superclass fields and registers the included header, so the header's
 * changes reach onFieldChange. In mDirtyFlags, bit 0x1 marks a header change and bit 0x2 marks a
 * full invalidation. invalidateAll, setLifecycleOwner and executeBindings each pass the same call
 * on to the header binding, inputBar.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;

public class EditContentBinding extends HomeWorkCommentActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    // Slot 0, the root, includes the base_header_v2 layout, whose binding lands in slot 1. The
    // view ids then take slots 2 to 10, for 11 slots in all.
    INCLUDES.setIncludes(0, new String[] {"base_header_v2"}, new int[] {1}, new int[] {R.layout.base_header_v2});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.msv_content, 2);
    VIEW_IDS.put(R.id.et_content, 3);
    VIEW_IDS.put(R.id.ll_pic, 4);
    VIEW_IDS.put(R.id.ll_audio, 5);
    VIEW_IDS.put(R.id.v_d, 6);
    VIEW_IDS.put(R.id.rvs_content, 7);
    VIEW_IDS.put(R.id.ll_btn, 8);
    VIEW_IDS.put(R.id.tv_cancel, 9);
    VIEW_IDS.put(R.id.tv_submit, 10);
  }

  public EditContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, INCLUDES, VIEW_IDS));
  }

  private EditContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (EditText)bindings[3], (BaseHeaderV2Binding)bindings[1], (LinearLayout)bindings[5], (LinearLayout)bindings[8], (LinearLayout)bindings[4], (MyScrollerView)bindings[2], (RecycleViewScroll)bindings[7], (TextView)bindings[9], (TextView)bindings[10], (View)bindings[6]);
    // Registers the header binding as a child, so its changes come back through onFieldChange as
    // local field 0, the one local field given by the count of 1 above.
    setContainedBinding(this.inputBar);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeHeader(BaseHeaderV2Binding header, int fieldId) {
    // Only field id 0 counts, and it ORs in 0x1. After invalidateAll has set 2, the flags read 3
    // until executeBindings clears them; from a clean 0 they read 1.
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
      this.mDirtyFlags = 2L;
    } 
    // The header's own flags are reset as well, so the next pass rebinds the header fully along
    // with this binding.
    this.inputBar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.inputBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    synchronized (this) {
      // Returns true if these flags are nonzero or inputBar's hasPendingBindings is true.
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return this.inputBar.hasPendingBindings() ? true : false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before executeBindingsOn runs on inputBar.
      this.mDirtyFlags = 0L;
    } 
    executeBindingsOn(this.inputBar);
  }
}
