/*
 * Drives the toolbar drawer button: it owns a mutable copy of a platform icon, puts it on the
 * toolbar in syncState, and opens or closes the left drawer in toggle unless the drawer is locked
 * closed. Drawer open and close events make the activity rebuild its options menu, so menu items
 * can depend on the drawer state.
 */
package app.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.blackboard.android.central.ucf.R;

public class AppDrawerToggleHelper implements DrawerLayout.DrawerListener {

    public final class DrawerIcon {
        Drawable drawable;

        /**
         * reload swaps in a new drawable object, so syncState has to run afterwards for the
         * toolbar to show it.
         */
        public void reload() {
            // mutate() keeps a tint off the shared resource
            drawable = context.getDrawable( android.R.drawable.ic_menu_sort_by_size ).mutate();
        }
    }

    public boolean drawerIndicatorEnabled = true;
    public final DrawerIcon drawerIcon = new DrawerIcon();
    private final Activity activity;
    private final Context context;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;

    public AppDrawerToggleHelper( Activity activity, Context context, DrawerLayout drawerLayout, Toolbar toolbar ) {
        this.activity = activity;
        this.context = context;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        // Runs in the constructor body rather than in the field initializer because reload reads
        // context, which is only assigned just above.
        drawerIcon.reload();
    }

    public void onDrawerOpened( View drawer ) {
        activity.invalidateOptionsMenu();
    }

    public void onDrawerClosed( View drawer ) {
        activity.invalidateOptionsMenu();
    }

    public void syncState() {
        if( toolbar != null ) toolbar.setNavigationIcon( drawerIcon.drawable );
    }

    public void toggle() {
        if( drawerLayout.getDrawerLockMode() != DrawerLayout.LOCK_MODE_LOCKED_CLOSED ) {
            View drawer = drawerLayout.findViewById( R.id.left_drawer );
            if( drawerLayout.isDrawerOpen( drawer ) ) drawerLayout.closeDrawer( drawer );
            else drawerLayout.openDrawer( drawer );
        }
    }
}
