/*
 * Supplies the getDelegate that PermissionFragment forwards everything to, so each request call
 * and lifecycle callback reaches a special-permission delegate built with this fragment as its
 * host.
 */
package app.permission;

import androidx.annotation.NonNull;

import com.hjq.permissions.core.RequestPermissionDelegateImpl;
import com.hjq.permissions.core.RequestPermissionDelegateImplBySpecial;

/**
 * Delegate is a RequestPermissionDelegateImplBySpecial, created once per fragment instance.
 */
public final class LegacyPermissionFragment extends PermissionFragment {

    @NonNull
    private final RequestPermissionDelegateImpl delegate = new RequestPermissionDelegateImplBySpecial(this);

    @NonNull
    @Override
    public RequestPermissionDelegateImpl getDelegate() {
        return delegate;
    }

}
