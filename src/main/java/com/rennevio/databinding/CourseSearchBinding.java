/*
 * Concrete binding for a course search screen: it maps the root, an included base_smart_recycler
 * layout and four views with ids, passes them to its parent binding class, and keeps the included
 * binding in step with its own state. This layout binds no variables, so the dirty flags only
 * decide when the included binding must be re-executed or reported as pending.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class CourseSearchBinding extends MyCourseRecordFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root, its include lands in 1, and 2 to 5 are the views registered below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"base_smart_recycler"}, new int[] {1}, new int[] {R.layout.base_smart_recycler});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view15, 2);
    sViewsWithIds.put(R.id.rl_search_course, 3);
    sViewsWithIds.put(R.id.et_search, 4);
    sViewsWithIds.put(R.id.iv_search, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public CourseSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CourseSearchBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is reserved, for the included recycler binding at index 1; these indices
    // must match the static tables.
    super(bindingComponent, root, 1
        , (TextView) bindings[4]
        , (BaseSmartRecyclerBinding) bindings[1]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[3]
        , (View) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(headerBinding);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set, yet any non-zero value counts as pending; the child is invalidated
        // too.
        mDirtyFlags = 0x2L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeBaseSmartRecycler((BaseSmartRecyclerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBaseSmartRecycler(BaseSmartRecyclerBinding ObjBaseSmartRecycler, int fieldId) {
    // Only field id 0 marks bit 0x1 and returns true, so a rebind is scheduled; any other id is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing before delegating means a child change that arrives during execution sets a fresh
      // bit and is not lost.
      mDirtyFlags = 0;
    }
        ViewDataBinding.executeBindingsOn(headerBinding);
  }
  // Bit 0x1: included recycler layout changed; bit 0x2: full rebind requested.
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
