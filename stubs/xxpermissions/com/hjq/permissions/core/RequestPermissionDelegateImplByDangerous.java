// Stand-in for XXPermissions 25.x (com.hjq.permissions, not served by any registry).
// The delegate of a fragment that requests runtime (dangerous) permissions.
package com.hjq.permissions.core;

import com.hjq.permissions.fragment.IFragmentMethod;

public class RequestPermissionDelegateImplByDangerous extends RequestPermissionDelegateImpl {

    public RequestPermissionDelegateImplByDangerous(IFragmentMethod<?, ?> host) {
        super(host);
    }
}
