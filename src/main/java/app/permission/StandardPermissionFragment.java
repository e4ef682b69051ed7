/*
 * Supplies the getDelegate that PermissionFragment forwards everything to, so each request call
 * and lifecycle callback reaches a dangerous-permission delegate built with this fragment as its
 * host.
 */
package app.permission;

import androidx.annotation.NonNull;

import com.hjq.permissions.core.RequestPermissionDelegateImpl;
import com.hjq.permissions.core.RequestPermissionDelegateImplByDangerous;

/**
 * Delegate is a RequestPermissionDelegateImplByDangerous, created once per fragment instance.
 */
public final class StandardPermissionFragment extends PermissionFragment {

    @NonNull
    private final RequestPermissionDelegateImpl delegate = new RequestPermissionDelegateImplByDangerous(this);

    @NonNull
    @Override
    public RequestPermissionDelegateImpl getDelegate() {
        return delegate;
    }

}
