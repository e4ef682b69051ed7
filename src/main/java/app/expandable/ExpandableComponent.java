/*
 * Adds a readable and writable Android resource-id hint to the AppRouter contract.
 */
package app.expandable;

import androidx.annotation.IdRes;

public interface ExpandableComponent extends AppRouter {
  @IdRes int getExpandedComponentIdHint();
  void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint);
}
