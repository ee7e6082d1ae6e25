// Stand-in for AndroidX's fragment transaction (BackStackRecord): doAddOp adds (op 1) or replaces (op 2), commitInternal commits.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class BackStackRecord {
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    /**
     * Codes other than 2 add; AndroidX's changed-tag and container checks are absent.
     */
    public void doAddOp(int containerId, android.app.Fragment fragment, String tag, int op) {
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
