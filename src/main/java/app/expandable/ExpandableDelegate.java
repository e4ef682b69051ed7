/*
 * Tracks a View's expanded flag and an id hint, and saves and restores both through a Bundle. Each
 * real change to the flag, and each restore that comes back expanded, tells a parent
 * CoordinatorLayout that views depending on this one must update.
 */
package app.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableDelegate {
  @NonNull private final View view;
  private boolean expanded = false;
  @IdRes private int expandedComponentIdHint = 0;

  /**
   * The component must also be a View, or this cast throws ClassCastException.
   */
  public ExpandableDelegate(AppRouter component) {
    this.view = (View) component;
  }

  /**
   * Does nothing when the view has no parent or its parent is not a CoordinatorLayout.
   */
  private void dispatchDependentViews() {
    ViewParent parent = view.getParent();
    if (parent instanceof CoordinatorLayout) {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
      coordinatorLayout.dispatchDependentViewsChanged(view);
    }
  }

  @IdRes public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  public boolean isExpanded() {
    return expanded;
  }

  /**
   * Missing keys fall back to collapsed and hint 0; the key strings must match those in saveState.
   */
  public void restoreState(@NonNull Bundle bundle) {
    expanded = bundle.getBoolean("expanded", false);
    expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);

    // Dispatch dependent views if we were expanded before.
    if (expanded) dispatchDependentViews();
  }

  @NonNull public Bundle saveState() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("expanded", expanded);
    bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return bundle;
  }

  /**
   * Returns true only when the flag flips; setting the current value neither notifies nor changes
   * anything.
   */
  public boolean setExpanded(boolean expanded) {
    boolean changed = this.expanded != expanded;

    if (changed) {
      this.expanded = expanded;
      dispatchDependentViews();
    }

    return changed;
  }

  public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }
}
