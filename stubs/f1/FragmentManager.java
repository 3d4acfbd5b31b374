// Stand-in for the support library's FragmentManager (obfuscated as f1): wraps the framework's.
package f1;

public final class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
