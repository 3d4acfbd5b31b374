/*
 * The Custom Tabs action is shared with CustomTabsHelper, which binds the package found here; only
 * packages that handle http view intents are considered.
 */
package browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public final class BrowserPackages {
    public static final String ACTION_CUSTOM_TABS = "android.support.customtabs.action.CustomTabsService";

    /** The package of an http browser that also serves Custom Tabs, or null. */
    public static String findCustomTabsPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        // Handlers are tried in the order the package manager returns them, and the first that
        // also resolves the service wins.
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0)) {
            String pkg = info.activityInfo.packageName;
            if (pm.resolveService(new Intent(ACTION_CUSTOM_TABS).setPackage(pkg), 0) != null) {
                return pkg;
            }
        }
        return null;
    }
}
