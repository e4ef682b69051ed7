/*
 * A change of the included header binding as a whole, observed as local field 0, sets bit 0x1,
 * while invalidateAll sets 0x2 and also invalidates the header. The lifecycle owner,
 * pending-bindings checks and execution are forwarded to the header. executeBindings does nothing
 * beyond that because the layout has no expressions. The private constructor unpacks the mapped
 * slots into UserInfoActivityBinding's parameters by position.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

/**
 * Binds the profile settings layout, one included base_header_v2 plus 53 id'd views, onto the
 * fields of UserInfoActivityBinding. No variables are bound.
 */
public class ProfileSettingsBinding extends UserInfoActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // 55 slots: root at 0, the base_header_v2 include at 1, and ids at 2 through 54.
    includedLayouts = new ViewDataBinding.IncludedLayouts(55);
    // Index 0 places the include directly under the root, and base_header_v2 then receives slot 1.
    includedLayouts.setIncludes(
        0,
        new String[] {"base_header_v2"},
        new int[] {1},
        new int[] {R.layout.base_header_v2});
    viewIdMap = new SparseIntArray();
    // Slots follow the order of these puts; an added id would take slot 55 and raise both counts
    // to 56.
    viewIdMap.put(R.id.rl_head, 2);
    viewIdMap.put(R.id.iv_head, 3);
    viewIdMap.put(R.id.iv_head_more, 4);
    viewIdMap.put(R.id.rl_name, 5);
    viewIdMap.put(R.id.tv_nickname, 6);
    viewIdMap.put(R.id.tv_name, 7);
    viewIdMap.put(R.id.iv_name_more, 8);
    viewIdMap.put(R.id.rl_phone, 9);
    viewIdMap.put(R.id.tv_phone_title, 10);
    viewIdMap.put(R.id.tv_phone, 11);
    viewIdMap.put(R.id.tv_phone_state, 12);
    viewIdMap.put(R.id.iv_phone_more, 13);
    viewIdMap.put(R.id.view_wechat, 14);
    viewIdMap.put(R.id.rl_wechat, 15);
    viewIdMap.put(R.id.tv_wechat, 16);
    viewIdMap.put(R.id.view_appleid, 17);
    viewIdMap.put(R.id.rl_appleid, 18);
    viewIdMap.put(R.id.tv_appleid, 19);
    viewIdMap.put(R.id.rl_email, 20);
    viewIdMap.put(R.id.tv_email_title, 21);
    viewIdMap.put(R.id.tv_email, 22);
    viewIdMap.put(R.id.tv_email_state, 23);
    viewIdMap.put(R.id.iv_email_more, 24);
    viewIdMap.put(R.id.rl_email_bind, 25);
    viewIdMap.put(R.id.tv_email_bind_title, 26);
    viewIdMap.put(R.id.tv_email_bind, 27);
    viewIdMap.put(R.id.tv_email_bind_state, 28);
    viewIdMap.put(R.id.iv_email_bind_more, 29);
    viewIdMap.put(R.id.view_bind, 30);
    viewIdMap.put(R.id.rl_examtype, 31);
    viewIdMap.put(R.id.tv_exam_title, 32);
    viewIdMap.put(R.id.tv_exam_type, 33);
    viewIdMap.put(R.id.iv_exam_more, 34);
    viewIdMap.put(R.id.view_exam, 35);
    viewIdMap.put(R.id.rl_timezone, 36);
    viewIdMap.put(R.id.tv_timezone_title, 37);
    viewIdMap.put(R.id.tv_time_zone, 38);
    viewIdMap.put(R.id.iv_timezone_more, 39);
    viewIdMap.put(R.id.view_comm, 40);
    viewIdMap.put(R.id.rl_community, 41);
    viewIdMap.put(R.id.tv_community_title, 42);
    viewIdMap.put(R.id.tv_community, 43);
    viewIdMap.put(R.id.iv_community, 44);
    viewIdMap.put(R.id.view_clear_account, 45);
    viewIdMap.put(R.id.rl_clear_account, 46);
    viewIdMap.put(R.id.tv_clear_account, 47);
    viewIdMap.put(R.id.iv_clear_account_more, 48);
    viewIdMap.put(R.id.view_uuid, 49);
    viewIdMap.put(R.id.rl_uuid, 50);
    viewIdMap.put(R.id.tv_uuid_title, 51);
    viewIdMap.put(R.id.tv_uuid, 52);
    viewIdMap.put(R.id.iv_uuid_more, 53);
    viewIdMap.put(R.id.rl_email_verify, 54);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ProfileSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 55 must match the slot count used for includedLayouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, includedLayouts, viewIdMap));
  }
  private ProfileSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local field, the header, handled as id 0 in onFieldChange. Casts follow the parent's
    // parameter order, not slot order, and slots 2, 7, 12 and 50 are each passed twice, so two
    // parent fields can hold the same view.
    super(bindingComponent, root, 1
        , (com.rennevio.databinding.BaseHeaderV2Binding) bindings[1]
        , (android.widget.ImageView) bindings[48]
        , (android.widget.ImageView) bindings[44]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.ImageView) bindings[53]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[46]
        , (android.widget.RelativeLayout) bindings[41]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[54]
        , (android.widget.RelativeLayout) bindings[50]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[30]
        , (android.view.View) bindings[45]
        , (android.view.View) bindings[40]
        , (android.view.View) bindings[35]
        , (android.view.View) bindings[49]
        , (android.view.View) bindings[14]
        , (android.widget.RelativeLayout) bindings[50]
        , (android.widget.RelativeLayout) bindings[36]
        , (android.widget.ImageView) bindings[29]
        );
    // Routes the header's rebind requests through this binding so both are bound in the same pass.
    setContainedBinding(this.headerBinding);
    // Slot 0, the LinearLayout root, is not passed to the parent, so this class keeps its own
    // reference to it.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit; 0x1 is set only by onHeaderV2BindingChanged.
      dirtyFlags = 0x2L;
    }
    // The header keeps its own dirty state, so it has to be invalidated separately.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the header the same owner so its observers follow the same lifecycle as this binding.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts even when this binding's own flags are zero.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so any id is accepted and ignored, and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        return onHeaderV2BindingChanged((com.rennevio.databinding.BaseHeaderV2Binding) object, fieldId);
      }
    }
    return false;
  }
  private boolean onHeaderV2BindingChanged(com.rennevio.databinding.BaseHeaderV2Binding Binding, int fieldId) {
    // Only field id 0, the header binding as a whole, makes this binding dirty.
    switch (fieldId) {
      // field id 0: the included binding changed as a whole
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs after the flags clear, so the header's pending bindings execute as part of this pass.
    ViewDataBinding.executeBindingsOn(headerBinding);
  }
}
