// Stand-in for XXPermissions 25.x (com.hjq.permissions, not served by any registry).
// A fragment that carries a permission request for activity A, shown in fragment manager M.
package com.hjq.permissions.fragment;

import com.hjq.permissions.core.OnPermissionFlowCallback;
import com.hjq.permissions.core.RequestPermissionDelegateImpl;

public interface IFragmentMethod<A, M> {

    RequestPermissionDelegateImpl getDelegate();

    void requestPermissions(OnPermissionFlowCallback callback);

    void setRationaleShown(boolean shown);

    void show(M manager);

    void removeSelf();
}
