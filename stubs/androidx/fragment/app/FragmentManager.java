// Stand-in for AndroidX's FragmentManager: wraps the framework's.
package androidx.fragment.app;

public final class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
