/*
 * Mirrors the binding into the helper: client holds the service binder while connected and returns
 * to null when the service's process goes away.
 */
package tabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class CustomTabsServiceConnection implements ServiceConnection {
    private final CustomTabsHelper helper;

    public CustomTabsServiceConnection(CustomTabsHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        helper.client = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.client = null;
    }
}
