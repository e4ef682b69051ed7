// Stand-in for XXPermissions 25.x (com.hjq.permissions, not served by any registry).
// What a permission fragment's request reports to.
package com.hjq.permissions.core;

public interface OnPermissionFlowCallback {
}
