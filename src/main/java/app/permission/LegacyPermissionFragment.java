package app.permission;

import androidx.annotation.NonNull;

import com.hjq.permissions.core.d_2;
import com.hjq.permissions.core.h_2;

/**
 * Delegate is an h_2, created once per fragment instance.
 */
public final class LegacyPermissionFragment extends PermissionFragment {

    @NonNull
    private final d_2 delegate = new h_2(this);

    @NonNull
    @Override
    public d_2 getDelegate() {
        return delegate;
    }

}
