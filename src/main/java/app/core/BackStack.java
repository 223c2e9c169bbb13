/*
 * Reads the FragmentManager's back-stack entry count and pops its top entry.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

/** The host's fragment back stack. */
public class BackStack {
    public final FragmentManager fragmentManager;

    public BackStack(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public int getSize() {
        return fragmentManager.getBackStackEntryCount();
    }

    /**
     * popBackStack runs later, so getSize may not drop right away.
     */
    public void popBack() {
        fragmentManager.popBackStack();
    }
}
