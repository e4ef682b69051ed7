/*
 * Concrete binding for a layout that embeds base_header_v2; it hands the views it finds to the
 * ActivityMyCourseSearchBinding constructor. mapBindings fills nine slots: 0 the root
 * LinearLayout, 1 the included header's binding and 2 to 8 the ids in the static block. The header
 * is the observed local field. A change it reports sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears the flags and runs the header's pending bindings, so the two rebind
 * together.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchActivityBinding extends ActivityMyCourseSearchBinding {

  /**
   * Sized for the nine binding slots; only slot 0 receives an include entry, set in the static
   * block.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public SearchActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves id 0 for the header. Slot order differs from parameter order:
    // slot 4 (et_search) comes first, then the header in slot 1.
    super(bindingComponent, root, 1
        , (EditText) bindings[4]
        , (BaseHeaderV2Binding) bindings[1]
        , (ImageView) bindings[5]
        , (ObservableScrollView) bindings[3]
        , (RecycleViewScroll) bindings[8]
        , (SmartRefreshLayout) bindings[2]
        , (TextView) bindings[6]
        , (View) bindings[7]
        );
    // Marks the header as contained in this binding, so the header's rebind requests are routed
    // through this one.
    setContainedBinding(this.headerBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case (0) :
        // fieldId comes from the header; the returned boolean tells the caller whether a rebind is
        // needed.
        return onChangeIncludedHeader((BaseHeaderV2Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedHeader(BaseHeaderV2Binding includedHeader, int fieldId) {
      // field id 0 stands for a change of the whole included header
      switch (fieldId) {
        case 0: {
          synchronized(this) {
              // OR keeps any bit already set; with 0x2 pending from invalidateAll, 0x2 | 0x1 gives
              // 0x3.
              this.mDirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
      // Invalidates the header after setting this binding's flag, so both are pending before the
      // rebind is requested.
      this.headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
      // This binding's flags may be clear while the header still has work, so the header is asked
      // too.
      if (this.headerBinding.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;

    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
      // Passes the same owner down so the header observes with this binding's lifecycle.
      this.headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
      // Runs the header's pending bindings in the same pass, after this binding's own flags are
      // cleared.
      ViewDataBinding.executeBindingsOn(this.headerBinding);
  }

  static {
    // Index 0 places the include under the root view, and the header's binding goes into slot 1.
    sIncludes.setIncludes(0, new String[] {"base_header_v2"}, new int[] {1}, new int[] {R.layout.base_header_v2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srl_content, 2);
    sViewsWithIds.put(R.id.obv_view, 3);
    sViewsWithIds.put(R.id.et_search, 4);
    sViewsWithIds.put(R.id.iv_search, 5);
    sViewsWithIds.put(R.id.tv_null, 6);
    sViewsWithIds.put(R.id.view_divide, 7);
    sViewsWithIds.put(R.id.rvs_content, 8);
  }
}
