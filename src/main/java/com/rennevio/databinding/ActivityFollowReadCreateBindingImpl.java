package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.cunoraz.gifview.library.GifView;
import com.rennevio.R;

/**
 * Binds R.layout.activity_follow_read_create onto ActivityFollowReadCreateBinding: the root in slot 0, 1 included layout(s) after it and the views
 * found by id in the slots that follow.
 */
public class ActivityFollowReadCreateBindingImpl extends ActivityFollowReadCreateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, new String[]{"follow_title"}, new int[]{1}, new int[]{R.layout.follow_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.iv_question_image, 3);
    sViewsWithIds.put(R.id.tv_question_title, 4);
    sViewsWithIds.put(R.id.tv_material_text, 5);
    sViewsWithIds.put(R.id.layout_hint, 6);
    sViewsWithIds.put(R.id.layout_status, 7);
    sViewsWithIds.put(R.id.tv_status, 8);
    sViewsWithIds.put(R.id.gif_generating, 9);
    sViewsWithIds.put(R.id.layout_regenerating, 10);
    sViewsWithIds.put(R.id.tv_regenerate, 11);
    sViewsWithIds.put(R.id.tv_delete, 12);
    sViewsWithIds.put(R.id.et_answer, 13);
    sViewsWithIds.put(R.id.tv_submit, 14);
  }

  // bit 0: invalidate all
  private long mDirtyFlags = -1L;

  public ActivityFollowReadCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityFollowReadCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FollowTitleBinding) bindings[1]
        , (ScrollView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (GifView) bindings[9]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (EditText) bindings[13]
        , (TextView) bindings[14]);
    setContainedBinding(this.titleLayout);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(titleLayout);
  }
}
