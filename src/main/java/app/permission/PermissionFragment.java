/*
 * Fragment added with no container view that hosts one permission request for the library's flow.
 * show adds it to a FragmentManager, and requestPermissions passes the flow callback to the
 * delegate. Activity-result, permission-result, resume and destroy callbacks run the framework's
 * own handling first and then go to the delegate. removeSelf detaches the fragment afterwards.
 * Subclasses choose the delegate through getDelegate.
 */
package app.permission;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hjq.permissions.core.OnPermissionFlowCallback;
import com.hjq.permissions.fragment.IFragmentMethod;

public abstract class PermissionFragment extends Fragment implements IFragmentMethod<FragmentActivity, FragmentManager> {

    @Override
    public void requestPermissions(@Nullable OnPermissionFlowCallback request) {
        getDelegate().setCallback(request);
    }

    @Override
    public void removeSelf() {
        // getFragmentManager returns null when the fragment isn't attached, and removing is then
        // skipped.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // commitAllowingStateLoss lets the removal go ahead even after the activity has saved its
        // state; the commit runs later, not at once.
        fragmentManager.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
    }

    @Override
    public void setRationaleShown(boolean shown) {
        // Whether the rationale was shown is handed to the delegate as its request flag.
        getDelegate().setRequestFlag(shown);
    }

    @Override
    public void show(@Nullable FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        // The fragment is added with its own toString as the tag, and the same state-loss-tolerant
        // commit is used.
        fragmentManager.beginTransaction()
                .add(this, toString())
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getDelegate().onFragmentActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onFragmentDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getDelegate().onFragmentRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        getDelegate().onFragmentResume();
    }

}
