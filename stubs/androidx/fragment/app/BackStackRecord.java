// Stand-in for AndroidX's BackStackRecord: a framework FragmentTransaction.
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * Delegates to a framework FragmentTransaction; AndroidX's BackStackRecord itself extends
 * FragmentTransaction.
 */
public final class BackStackRecord {
    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager fm) {
        transaction = fm.manager.beginTransaction();
    }

    /** op 2 replaces, any other adds. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    public int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
