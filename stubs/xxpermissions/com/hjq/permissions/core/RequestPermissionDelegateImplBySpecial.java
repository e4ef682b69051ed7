// Stand-in for XXPermissions 25.x (com.hjq.permissions, not served by any registry).
// The delegate of a fragment that requests special permissions (granted on a settings page).
package com.hjq.permissions.core;

import com.hjq.permissions.fragment.IFragmentMethod;

public class RequestPermissionDelegateImplBySpecial extends RequestPermissionDelegateImpl {

    public RequestPermissionDelegateImplBySpecial(IFragmentMethod<?, ?> host) {
        super(host);
    }
}
