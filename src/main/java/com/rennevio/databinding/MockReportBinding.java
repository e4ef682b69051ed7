/*
 * Maps a 44-slot layout onto LearningGradeV3DetailAcBinding: a ConstraintLayout root in slot 0, an
 * included base_header_white binding in slot 1 and views found by id in slots 2 to 43. The private
 * constructor passes the cast slots to the superclass constructor and then registers header as a
 * contained binding. The header is the one observed local field, and a change to its field 0 sets
 * bit 0x1 through onFieldChange. invalidateAll, setLifecycleOwner, executeBindings and
 * hasPendingBindings each handle this binding and then forward to the header, so the header is
 * refreshed and queried together with its parent.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class MockReportBinding extends LearningGradeV3DetailAcBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 44 is the total slot count and matches the mapBindings call; IncludedLayouts records which
    // slots hold included layouts.
    includedLayouts = new ViewDataBinding.IncludedLayouts(44);
    // Inside slot 0 (the root), the include tagged base_header_white fills slot 1 with a binding
    // inflated from R.layout.base_header_white, not a plain View.
    includedLayouts.setIncludes(0, new String[] {"base_header_white"}, new int[] {1}, new int[] {R.layout.base_header_white});
    sViewsWithIds = new SparseIntArray();
    // Id slots start at 2, since slots 0 and 1 are taken by the root and the include.
    sViewsWithIds.put(com.rennevio.R.id.myScrollerView, 2);
    sViewsWithIds.put(com.rennevio.R.id.cl_name, 3);
    sViewsWithIds.put(com.rennevio.R.id.tv_name_t, 4);
    sViewsWithIds.put(com.rennevio.R.id.tv_name_b, 5);
    sViewsWithIds.put(com.rennevio.R.id.fl_name, 6);
    sViewsWithIds.put(com.rennevio.R.id.tv_name, 7);
    sViewsWithIds.put(com.rennevio.R.id.tv_link_t, 8);
    sViewsWithIds.put(com.rennevio.R.id.tv_link_b, 9);
    sViewsWithIds.put(com.rennevio.R.id.fl_link, 10);
    sViewsWithIds.put(com.rennevio.R.id.tv_link, 11);
    sViewsWithIds.put(com.rennevio.R.id.cl_mock_info, 12);
    sViewsWithIds.put(com.rennevio.R.id.iv_grade, 13);
    sViewsWithIds.put(com.rennevio.R.id.tv_type_t, 14);
    sViewsWithIds.put(com.rennevio.R.id.tv_date_t, 15);
    sViewsWithIds.put(com.rennevio.R.id.tv_exam_type_t, 16);
    sViewsWithIds.put(com.rennevio.R.id.tv_type, 17);
    sViewsWithIds.put(com.rennevio.R.id.tv_date, 18);
    sViewsWithIds.put(com.rennevio.R.id.tv_exam_type, 19);
    sViewsWithIds.put(com.rennevio.R.id.ll_total, 20);
    sViewsWithIds.put(com.rennevio.R.id.tv_total, 21);
    sViewsWithIds.put(com.rennevio.R.id.ll_listen, 22);
    sViewsWithIds.put(com.rennevio.R.id.tv_listen, 23);
    sViewsWithIds.put(com.rennevio.R.id.ll_read, 24);
    sViewsWithIds.put(com.rennevio.R.id.tv_read, 25);
    sViewsWithIds.put(com.rennevio.R.id.ll_speak, 26);
    sViewsWithIds.put(com.rennevio.R.id.tv_speak, 27);
    sViewsWithIds.put(com.rennevio.R.id.ll_write, 28);
    sViewsWithIds.put(com.rennevio.R.id.tv_write, 29);
    sViewsWithIds.put(com.rennevio.R.id.cl_skill, 30);
    sViewsWithIds.put(com.rennevio.R.id.textView70, 31);
    sViewsWithIds.put(com.rennevio.R.id.textView71, 32);
    sViewsWithIds.put(com.rennevio.R.id.rvs_skill, 33);
    sViewsWithIds.put(com.rennevio.R.id.ll_skill_cover, 34);
    sViewsWithIds.put(com.rennevio.R.id.textView72, 35);
    sViewsWithIds.put(com.rennevio.R.id.ll_rate_cover, 36);
    sViewsWithIds.put(com.rennevio.R.id.tv_rate_t, 37);
    sViewsWithIds.put(com.rennevio.R.id.tv_rate_b, 38);
    sViewsWithIds.put(com.rennevio.R.id.sl_title, 39);
    sViewsWithIds.put(com.rennevio.R.id.vp_content, 40);
    sViewsWithIds.put(com.rennevio.R.id.rl_edit, 41);
    sViewsWithIds.put(com.rennevio.R.id.tv_teacher, 42);
    sViewsWithIds.put(com.rennevio.R.id.tv_edit, 43);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public MockReportBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing includedLayouts makes mapBindings put the header binding, not a view, into slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, includedLayouts, sViewsWithIds));
  }
  private MockReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count: one observed field, the header, whose changes arrive as
    // localFieldId 0. Slot 1 is cast to BaseHeaderWhiteBinding. The rest are views passed in the
    // superclass parameter order, so slot 12 comes first and slot 40 last.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (com.google.android.flexbox.FlexboxLayout) bindings[10]
        , (com.google.android.flexbox.FlexboxLayout) bindings[6]
        , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[1]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[34]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[28]
        , (com.rennevio.weight.scrollerview.ObservableScrollView) bindings[2]
        , (android.widget.LinearLayout) bindings[41]
        , (com.rennevio.weight.RecycleViewScroll) bindings[33]
        , (com.rennevio.weight.MySlidingTabLayout) bindings[39]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[29]
        , (com.rennevio.weight.viewpager.CustomViewPager) bindings[40]
        );
    // Ties the included header to this binding as a contained binding, before the root is tagged
    // and before invalidateAll reaches the header.
    this.setContainedBinding(header);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag tags the root with this binding.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // invalidateAll runs last, so every field it reaches is already set.
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the header, is handled; any other id returns false, meaning no change.
    switch (localFieldId) {
      case 0 :
        return onBaseHeaderChanged((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onBaseHeaderChanged(com.rennevio.databinding.BaseHeaderWhiteBinding BaseHeader, int fieldId) {
    // Only field id 0 of the header marks this binding dirty. It ORs in 0x1, so bit 0x2 survives,
    // and returning true reports that a rebind is needed. Example: with flags at 0x2, a change to
    // header field 0 turns them into 0x3.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    // Other header field ids leave the flags unchanged.
    return false;
  }

  /**
   * Plain assignment, not OR: any pending bits are replaced by 0x2 alone, and then the header's invalidateAll
   * runs before this binding's requestRebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The header gets the same lifecycle owner right after this binding, so both use one owner.
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * The flags are cleared under the lock before the header is handed to executeBindingsOn, so a header change
   * after this point sets bit 0x1 again.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the header's pending bindings after this binding's own step, which does no view work
    // here.
    ViewDataBinding.executeBindingsOn(header);
  }
  /**
   * Returns true while any bit of this binding is set; the header is asked only when this
   * binding's own flags are all zero. Because the flags start with all bits set, it is true until
   * executeBindings runs.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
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
