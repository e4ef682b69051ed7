/*
 * Keeps a fixed list of fragments in one container view and shows one of them at a time. The
 * constructor adds every fragment hidden, then shows index 0. setCurrent commits one transaction
 * per fragment, showing the chosen one and hiding the rest. Commits run later, not at once.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {

    private FragmentManager fragmentManager;
    private int containerId;

    private ArrayList<Fragment> fragments;

    private int currentIndex;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerViewId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerViewId;
        this.fragments = fragments;
        addFragments();
    }

    private void addFragments() {
        for (Fragment fragment : fragments) {
            fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        // With an empty list nothing is shown, currentIndex stays 0 and getCurrentFragment throws.
        setCurrent(0);
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * An index outside the list hides every fragment, and getCurrentFragment then throws.
     */
    public void setCurrent(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        currentIndex = index;
    }
}
