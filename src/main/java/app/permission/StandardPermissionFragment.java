package app.permission;

import androidx.annotation.NonNull;

import com.hjq.permissions.core.d_2;
import com.hjq.permissions.core.f_2;

/**
 * Delegate is an f_2, created once per fragment instance.
 */
public final class StandardPermissionFragment extends PermissionFragment {

    @NonNull
    private final d_2 delegate = new f_2(this);

    @NonNull
    @Override
    public d_2 getDelegate() {
        return delegate;
    }

}
