// Stand-in for XXPermissions 25.x (com.hjq.permissions, not served by any registry).
// What a permission fragment hands its events to. The stand-in's requests ask the platform
// directly (XXPermissions.request), so a fragment's request ends with its first result: the
// fragment then removes itself.
package com.hjq.permissions.core;

import android.content.Intent;

import com.hjq.permissions.fragment.IFragmentMethod;

public abstract class RequestPermissionDelegateImpl {

    private final IFragmentMethod<?, ?> host;
    private OnPermissionFlowCallback callback;
    private boolean requestFlag;

    protected RequestPermissionDelegateImpl(IFragmentMethod<?, ?> host) {
        this.host = host;
    }

    public void setCallback(OnPermissionFlowCallback callback) {
        this.callback = callback;
    }

    public void setRequestFlag(boolean requestFlag) {
        this.requestFlag = requestFlag;
    }

    public void onFragmentResume() {
    }

    public void onFragmentRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        host.removeSelf();
    }

    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        host.removeSelf();
    }

    public void onFragmentDestroy() {
        callback = null;
    }
}
