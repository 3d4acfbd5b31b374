/*
 * client is filled in later and asynchronously by CustomTabsServiceConnection once the bind
 * completes, so it can be null right after bindCustomTabsService returns.
 */
package tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import browser.BrowserPackages;

/**
 * Binds the Custom Tabs service of the browser that serves it.
 */
public class CustomTabsHelper {
    public CustomTabsServiceConnection connection;
    public IBinder client;

    public void bindCustomTabsService(Activity activity) {
        String pkg = BrowserPackages.findCustomTabsPackage(activity);
        // With no such browser, or when bindService fails, connection keeps its earlier value.
        if (pkg == null) {
            return;
        }
        CustomTabsServiceConnection c = new CustomTabsServiceConnection(this);
        if (activity.bindService(new Intent(BrowserPackages.ACTION_CUSTOM_TABS).setPackage(pkg), c, Context.BIND_AUTO_CREATE)) {
            connection = c;
        }
    }
}
