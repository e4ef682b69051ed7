/*
 * Binds a score row. VIEW_IDS maps five views (a name, a progress bar, a percent text, an image
 * and tips) to slots 1 to 5, and the root ConstraintLayout takes slot 0. There are no includes and
 * no observed fields, so onFieldChange always returns false. The only dirty state is the single
 * bit that invalidateAll sets and executeBindings clears.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class ScoreItemBinding extends AiSkillAnalysisItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.tv_name, 1);
    VIEW_IDS.put(R.id.pb_score, 2);
    VIEW_IDS.put(R.id.tv_persent, 3);
    VIEW_IDS.put(R.id.imageView2, 4);
    VIEW_IDS.put(R.id.tv_tips, 5);
  }

  public ScoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
  }

  private ScoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0. The casts follow the superclass parameter order, so the image
    // from slot 4 comes first and the progress bar from slot 2 second.
    super(bindingComponent, root, 0, (ImageView)bindings[4], (ProgressBar)bindings[2], (TextView)bindings[1], (TextView)bindings[3], (TextView)bindings[5]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag tags the root view with this binding, and the final invalidateAll schedules the
    // first binding pass.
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
