/*
 * Binds a settings screen built from one included base header and seven views found by id, among
 * them a switch and a two-button radio group. mapBindings fills nine slots, and the constructor
 * casts them into the superclass fields and registers the header as a child binding. Header
 * changes set bit 0x1 of mDirtyFlags and invalidateAll sets 0x2. invalidateAll, setLifecycleOwner
 * and executeBindings each repeat their call on the header.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class ModeSettingsBinding extends BlackModeActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    // The base_header include occupies slot 1 of the root's nine slots, and VIEW_IDS below assigns
    // slots 2 to 8.
    INCLUDES.setIncludes(0, new String[] {"base_header"}, new int[] {1}, new int[] {R.layout.base_header});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.textView5, 2);
    VIEW_IDS.put(R.id.textView6, 3);
    VIEW_IDS.put(R.id.sw_black, 4);
    VIEW_IDS.put(R.id.tv_hands, 5);
    VIEW_IDS.put(R.id.rg_mode, 6);
    VIEW_IDS.put(R.id.rb_qs, 7);
    VIEW_IDS.put(R.id.rb_ss, 8);
  }

  public ModeSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, VIEW_IDS));
  }

  private ModeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, with the header as local field 0 in onFieldChange. The casts
    // follow the superclass parameter order, not slot order: the radio buttons from slots 7 and 8
    // come before the group from slot 6.
    super(bindingComponent, root, 1, (BaseHeaderBinding)bindings[1], (RadioButton)bindings[7], (RadioButton)bindings[8], (RadioGroup)bindings[6], (Switch)bindings[4], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[5]);
    setContainedBinding(this.header);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeHeader(BaseHeaderBinding header, int fieldId) {
    // Only field id 0 is handled. From a clean state it sets the flags to 1, so hasPendingBindings
    // turns true.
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
      // Assigns rather than ORs, so any pending header bit is dropped; the full rebind covers it.
      this.mDirtyFlags = 2L;
    } 
    this.header.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    return onChangeHeader((BaseHeaderBinding)object, fieldId);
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
    // Returns true if these flags are nonzero or the header's hasPendingBindings is true.
    return this.header.hasPendingBindings() ? true : false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
    // The flags are cleared first, then executeBindingsOn runs on the header.
    executeBindingsOn(this.header);
  }
}
