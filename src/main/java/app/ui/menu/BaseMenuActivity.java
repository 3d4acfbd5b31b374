/*
 * Provides the base for activities that have a left navigation drawer and a toolbar. On creation
 * it picks a layout, finds the drawer views and wires a drawer toggle. After that it keeps the
 * toolbar, drawer colours and the profile menu item in step with the site theme and menu data from
 * ServerSession. ServerSession calls userMenuUpdate, navigationMenuUpdate and onSiteThemeUpdated,
 * which run overridable setup hooks and invalidate the options menu. onPrepareOptionsMenu then
 * rebuilds the profile item from the anchor view's tag and the drawer layout's tag. finish()
 * cancels the Picasso targets and removes the activity from ServerSession's listeners.
 */
package app.ui.menu;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.blackboard.android.central.ucf.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Locale;

import timber.log.Timber;

import app.fetch.MenuFetcher;
import app.iconreset.IconResetTask;
import app.navigation.NavigationData;
import prefs.AppPreferences;
import app.session.ServerSession;
import app.session.SiteTheme;
import app.snackbar.SnackbarLoader;
import app.tag.MenuTag;
import app.theme.ThemeHolder;
import app.tint.IconTintTask;
import welbemex.kurogo.views.Toolbar;

/**
 * Abstract activity that handles the left drawer menu.
 */
public abstract class BaseMenuActivity
        extends BaseActivity
        implements ServerSession.UserMenuUpdateListener
        , SiteTheme.Listener
{

    // constants
    public static final float MENU_WIDTH = 280.0f;
    public static final String TAG = "u";

    // Menu data
    public MenuItem userMenuItem;

    // UI elements
    public Toolbar toolbar;
    /**
     * Created in onCreate. onOptionsItemSelected hands the home button to it only while its
     * drawerIndicatorEnabled flag is set.
     */
    public AppDrawerToggleHelper drawerToggle;
    public DrawerLayout drawerLayout;
    public View leftDrawer;
    public ListView leftDrawerList;
    /**
     * Null until the first showBottomLoader call that is not skipped, then replaced by each new
     * loader.
     */
    public SnackbarLoader snackbar;

    /**
     * May be null. A "LayoutResource" int in it replaces the default activity_module layout.
     */
    public Bundle extras;

    /**
     * Held as fields so finish() can pass these same instances back to Picasso to detach them.
     */
    public final NavIconCallback navIconCallback = new NavIconCallback();
    public final UserMenuIconCallback userMenuIconCallback = new UserMenuIconCallback();

    /**
     * Fetches the "user" menu off the main thread, and only when AppPreferences reports ready. The
     * task returns null and posts no result itself. onOptionsItemSelected starts it when no user
     * menu data is cached.
     */
    public static final class FetchUserMenuTask
            extends AsyncTask<Void, Void, Void> {

        @Override
        public final Void doInBackground( final Void... voidsYouDontWantToSee ) {
            if( AppPreferences.isReady() ) {
                new MenuFetcher( "user" ).fetch();
                Timber.Forest.d( "Fetch user menu" );
            }

            return null;
        }
    }

    /**
     * Same pattern as FetchUserMenuTask for the "navigation" menu. onOptionsItemSelected starts it
     * first when ServerSession has no navigation data.
     */
    public static final class FetchNavigationTask
            extends AsyncTask<Void, Void, Void> {

        @Override
        public final Void doInBackground( final Void... voidsYouDontWantToSee ) {
            if( AppPreferences.isReady() ) {
                new MenuFetcher( "navigation" ).fetch();
                Timber.Forest.d( "Fetch navigation menu" );
            }

            return null;
        }
    }

    /**
     * Picasso target that makes the loaded bitmap the toolbar's navigation icon. Failures are only
     * logged and the current icon stays.
     */
    private final class NavIconCallback
            implements Target {

        @Override
        public final void onBitmapFailed( final Exception e, final Drawable errorDrawable ) {
            Timber.Forest.e( "picasso profile navtarget" + " callback fail" );
        }

        @Override
        public final void onBitmapLoaded( final Bitmap bitmap, final Picasso.LoadedFrom loadedFrom ) {
            BaseMenuActivity.this.toolbar.setNavigationIcon( new BitmapDrawable( getResources(), bitmap ) );
        }

        @Override
        public final void onPrepareLoad( final Drawable drawable ) {
        }
    }

    /**
     * Keeps the loaded profile picture as a drawable in the drawer layout's tag under key
     * R.id.drawer_layout, then invalidates the options menu. That makes onPrepareOptionsMenu use
     * the picture as the profile item's icon.
     */
    private final class UserMenuIconCallback
            implements Target {

        @Override
        public final void onBitmapFailed( final Exception e, final Drawable errorDrawable ) {
            Timber.Forest.e( "picasso profile usermenu" + " callback fail" );
        }

        @Override
        public final void onBitmapLoaded( final Bitmap bitmap, final Picasso.LoadedFrom loadedFrom ) {
            BaseMenuActivity.this.drawerLayout.setTag( R.id.drawer_layout,
                    new BitmapDrawable( BaseMenuActivity.this.getResources(), bitmap ) );
            BaseMenuActivity.this.supportInvalidateOptionsMenu();
        }

        @Override
        public final void onPrepareLoad( final Drawable drawable ) {
        }

    }

    /**
     * Tints the navigation icon first, even without a toolbar. The remaining styling runs only
     * when both toolbar and theme exist. It replays the cached navigation and user menu data
     * through their update methods so the setup hooks rebuild with the new colours.
     */
    @Override
    public void onSiteThemeUpdated() {
        final Timber.Forest logger = Timber.Forest;
        logger.d( "Theme changed, updating app" );
        final SiteTheme siteTheme = ServerSession.getSiteTheme();
        updateNavigationIconTheme( siteTheme );
        if( this.toolbar != null && siteTheme != null ) {
            ThemeHolder.Current.update( siteTheme );
            this.toolbar.setTitleTextColor( siteTheme.titleTextColor );
            // A null activity title becomes an empty label, so the task description, coloured with
            // primaryColor, is always built.
            setTaskDescription( new ActivityManager.TaskDescription( getTitle() == null ? "" : getTitle().toString(), null,
                    siteTheme.primaryColor ) );
            this.drawerLayout.setBackgroundColor( siteTheme.backgroundColor );
            this.leftDrawer.setBackgroundColor( siteTheme.backgroundColor );
            this.leftDrawerList.setBackgroundColor( siteTheme.backgroundColor );
            if( ServerSession.getNavigationData() != null ) {
                navigationMenuUpdate( ServerSession.getNavigationData() );
            }

            if( ServerSession.getUserMenuData() != null ) {
                userMenuUpdate( ServerSession.getUserMenuData() );
            }
            // runOnUiThread runs the block at once when already on the UI thread and otherwise
            // posts it, so the redraw always happens on the UI thread.
            runOnUiThread( new Runnable() {
                public void run() {
                    logger.d( "Invalidating menus" );
                    BaseMenuActivity.this.toolbar.invalidate();
                    BaseMenuActivity.this.supportInvalidateOptionsMenu();
                }
            } );
        } else {
            logger.i( "No action bar, no change" );
        }
    }

    /**
     * Compares iconTheme in lower case with Locale.ENGLISH, so "Dark" or "DARK" match whatever the
     * device locale is. Any other value, a null theme or a null iconTheme resets the tint instead.
     * With no toolbar or no navigation icon, nothing is tinted, but ThemeHolder is still updated,
     * even with null.
     */
    public final void updateNavigationIconTheme( final SiteTheme siteTheme ) {
        final Drawable drawable = getToolbar() != null ? getToolbar().getNavigationIcon() : null;
        if( drawable != null ) {
            if( siteTheme != null && siteTheme.iconTheme != null
                    && siteTheme.iconTheme.toLowerCase( Locale.ENGLISH ).equals( "dark" ) ) {
                runOnUiThread( new IconTintTask( drawable ) );
            } else {
                runOnUiThread( new IconResetTask( drawable ) );
            }
        }
        ThemeHolder.Current.update( siteTheme );
    }

    /********************************************************************************************************
     ****************************************** ANDROID LIFECYCLE ********************************************
     ********************************************************************************************************/

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        Drawable profileMenuDrawable = getResources().getDrawable( R.drawable.menu_user_legacy );
        @SuppressWarnings("unused")
        int height = profileMenuDrawable.getIntrinsicHeight();

        // The layout must contain drawer_layout, left_drawer and left_drawer_list, because they
        // are used below without null checks. The toolbar is optional.
        extras = getIntent().getExtras();
        if( extras != null && extras.containsKey( "LayoutResource" ) ) {
            setContentView( extras.getInt( "LayoutResource" ) );
            Timber.Forest.w( "reading layout extra in menu activity" );
        } else {
            setContentView( R.layout.activity_module );
        }

        this.drawerLayout = findViewById( R.id.drawer_layout );
        this.leftDrawer = this.findViewById( R.id.left_drawer );
        this.leftDrawerList = this.findViewById( R.id.left_drawer_list );
        this.leftDrawerList.setEmptyView( this.findViewById( R.id.left_drawer_empty ) );
        this.toolbar = findViewById( R.id.toolbar );

        if( this.toolbar != null ) {
            // INVISIBLE keeps the toolbar's space in the layout while hiding it.
            this.toolbar.setVisibility( View.INVISIBLE );
            setSupportActionBar( this.toolbar );
            if( getSupportActionBar() != null ) {
                getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            }
        }

        this.drawerToggle = new AppDrawerToggleHelper( this, this, this.drawerLayout, this.toolbar );
        this.drawerLayout.addDrawerListener( this.drawerToggle );
        this.drawerLayout.addDrawerListener( this.drawerToggle );
        // While locked closed the user cannot swipe the drawer open. The app can still open it in
        // code.
        this.drawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_LOCKED_CLOSED );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        // onPrepareOptionsMenu takes item 0 of this menu as the profile item, so that entry must
        // stay first.
        getMenuInflater().inflate( R.menu.menu_module_activity, menu );

        return super.onCreateOptionsMenu( menu );
    }

    @Override
    public void finish() {
        // Cancelling both targets stops a late bitmap from reaching this activity's views.
        // Removing the listener stops ServerSession from calling back into a finished activity.
        super.finish();
        Picasso.get().cancelRequest( this.userMenuIconCallback );
        Picasso.get().cancelRequest( this.navIconCallback );
        ServerSession.listeners.remove( this );
    }

    @Override
    public boolean onPrepareOptionsMenu( Menu menu ) {
        super.onPrepareOptionsMenu( menu );
        this.userMenuItem = menu.getItem( 0 );
        final View anchorView = this.findViewById( R.id.anchor );

        // The anchor view (R.id.anchor) must exist, and its tag, when set, must be a
        // NavigationData because of the cast.
        if( anchorView.getTag() != null ) {
            // set the user's name and profile pic
            NavigationData userMenuData = (NavigationData) anchorView.getTag();
            this.userMenuItem.setEnabled( true );
            // A non-null display title wins over the plain title. The same text is used as content
            // description for accessibility.
            String title = userMenuData.getDisplayTitle() != null ? userMenuData.getDisplayTitle() : userMenuData.getTitle();
            this.userMenuItem.setTitle( title );
            MenuItemCompat.setContentDescription( this.userMenuItem, title );

            // Use the profile picture kept in the drawer layout's tag, if there is one
            if( this.drawerLayout.getTag( R.id.drawer_layout ) != null ) {
                this.userMenuItem.setIcon( (Drawable) this.drawerLayout.getTag( R.id.drawer_layout ) );
            } else {
                // Default to the light menu icon unless the theme is dark
                final SiteTheme siteTheme = ServerSession.getSiteTheme();
                if( siteTheme != null && siteTheme.iconTheme != null &&
                        siteTheme.iconTheme.toLowerCase( Locale.ENGLISH ).equals( "dark" ) ) {
                    this.userMenuItem.setIcon( R.drawable.menu_user_dark );
                } else {
                    this.userMenuItem.setIcon( R.drawable.menu_user );
                }

            }

            // invalidateSelf asks the chosen icon to redraw, so a swapped drawable shows without
            // waiting for another layout pass.
            if( this.userMenuItem != null && this.userMenuItem.getIcon() != null )
                this.userMenuItem.getIcon().invalidateSelf();
        } else {
            // only disable the menu item if navigation data is null
            if( ServerSession.getNavigationData() == null ) {
                this.userMenuItem.setEnabled( false );
                Timber.Forest.d( "Navigation menu data is null, disabling user menu" );
            }
        }

        if( this.leftDrawerList != null ) {
            this.leftDrawerList.invalidate();
        }

        // Unlike the list, leftDrawer is used without a null check, so onCreate must have found
        // it.
        this.leftDrawer.invalidate();
        return true;
    }

    @Override
    public final void onPostCreate( Bundle savedInstanceState ) {
        // syncState runs after restoration so the drawer indicator matches the drawer's restored
        // open or closed state. The theme tint is applied here as well as in onSiteThemeUpdated,
        // so an already-loaded theme colours the icon at start.
        super.onPostCreate( savedInstanceState );

        if( this.drawerToggle != null ) {
            this.drawerToggle.syncState();
        }

        if( ServerSession.getSiteTheme() != null ) {
            updateNavigationIconTheme( ServerSession.getSiteTheme() );
        }
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ) {
        super.onConfigurationChanged( newConfig );

        if( this.drawerToggle != null ) {
            // Pass the configuration change on to the drawer toggle
            this.drawerToggle.drawerIcon.reload();
            this.drawerToggle.syncState();
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        // The result of super is ignored, and this method decides the return value itself.
        super.onOptionsItemSelected( item );

        if( item.getItemId() == R.id.menu_profile ) {
            if( item.getItemId() == R.id.menu_profile ) {
                // Close the drawer
                if( this.drawerLayout.isDrawerOpen( this.leftDrawer ) ) {

                    this.drawerLayout.closeDrawer( this.leftDrawer );
                }

                // be sure to update user menu on profile click
                if( ServerSession.getNavigationData() == null ) {
                    new FetchNavigationTask().execute();
                    return false;
                }
                if( ServerSession.getUserMenuData() == null ) {
                    new FetchUserMenuTask().execute();
                }

                // Profile taps always return false, so the event is reported as not consumed here.
                return false;
            } else {
                return false;
            }
        } else {
            // Let the drawer toggle handle the home button
            boolean handled = false;
            // Home counts as handled only while the drawer indicator is enabled. Any other item,
            // or home without the indicator, returns false.
            if( item.getItemId() == android.R.id.home && this.drawerToggle.drawerIndicatorEnabled ) {
                this.drawerToggle.toggle();
                handled = true;
            }
            return handled;
        }
    }

    public void setupUserMenu(
            NavigationData navigation ) {
        // The default implementation only logs. Subclasses override it to build the user menu from
        // the data.
        Timber.Forest.w( "setupUserMenu()," + " returning because Hello is not complete" );
    }

    @Override
    public void userMenuUpdate( NavigationData newData ) {
        // Null data is logged and ignored. Otherwise the setup hook runs before the invalidate, so
        // onPrepareOptionsMenu sees the rebuilt state.
        final Timber.Forest logger = Timber.Forest;
        logger.d( "Updating the user menu" );
        if( newData != null ) {
            setupUserMenu( newData );
            supportInvalidateOptionsMenu();
        } else {
            logger.d( "userMenuUpdate received" + " null data" );
        }
    }

    @Override
    public void navigationMenuUpdate( NavigationData newData ) {
        // Same pattern as userMenuUpdate, with the navigation setup hook.
        final Timber.Forest logger = Timber.Forest;
        logger.d( "Updating the navigation menu" );
        if( newData != null ) {
            setupNavigationMenu( newData );
            supportInvalidateOptionsMenu();
        } else {
            logger.d( "navigationMenuUpdate received null data" );
        }
    }

    public MenuTag getMenuTagKgoUrl( View view ) {
        // The MenuTag is read from the view's tag under key R.id.left_drawer_list. If it is
        // missing, the method throws before closing the drawer, so the drawer stays open.
        if( view.getTag( R.id.left_drawer_list ) == null ) {
            throw new NullPointerException();
        }

        this.drawerLayout.closeDrawer( this.leftDrawer );
        return (MenuTag) view.getTag( R.id.left_drawer_list );
    }

    /********************************************************************************************************
     ************************************ SUBCLASSING FUNCTIONS **********************************************
     ********************************************************************************************************/

    public abstract void menuClick( View view );

    public abstract void runSearch( MenuTag menuTag );

    /**
     * Called when the navigation menu needs to be set up.
     */
    public void setupNavigationMenu( NavigationData newData ) {
        // The default only logs. Subclasses override it to fill the drawer list from the
        // navigation data.
        Timber.Forest logger = Timber.Forest;
        logger.d( "Setting up navigation menu" );
        logger.w( "setupNavigationMenu(),"
                + " returning because Hello is not complete" );
    }

    public SnackbarLoader getSnackbar() {
        return snackbar;
    }

    public void showBottomLoader() {
        // LENGTH_INDEFINITE keeps this loader up until something dismisses it.
        showBottomLoader( BaseTransientBottomBar.LENGTH_INDEFINITE );
    }

    public void showBottomLoader( int duration ) {
        // Nothing is shown while the activity is finishing.
        if( !isFinishing() ) {
            // skip while the previous loader is still held by the snackbar manager
            BaseTransientBottomBar bar = snackbar;
            if( bar != null ) {
                SnackbarManager manager = SnackbarManager.getInstance();
                SnackbarManager.Callback callback = bar.managerCallback;
                boolean shown;
                // isCurrent is read while holding the manager's own lock, so the answer matches
                // the manager's current state.
                synchronized( manager.lock ) {
                    shown = manager.isCurrent( callback );
                }
                // Skipping here leaves the shown loader and its duration as they are, and no
                // second loader is stacked.
                if( shown ) {
                    Timber.Forest.d( "skip show loader" );
                    return;
                }
            }

            FrameLayout layout = findViewById( R.id.content_frame );
            // Inflating with the frame as parent but not attaching gives the view the frame's
            // layout params. The loader attaches it itself when shown.
            View view = LayoutInflater.from( layout.getContext() )
                    .inflate( R.layout.snackbar_loader, layout, false );
            SnackbarLoader.ContentCallback contentCallback = new SnackbarLoader.ContentCallback( view );
            Context context = layout.getContext();
            SnackbarLoader loader = new SnackbarLoader( context, layout, view, contentCallback );
            // The duration must be set before show() shows the bar. The no-argument overload passes
            // LENGTH_INDEFINITE, so that loader stays until it is dismissed.
            loader.setDuration( duration );
            // Stored before show() so the next call can find this loader's manager callback and
            // skip.
            snackbar = loader;
            // Zero padding removes the snackbar view's default inset around the loader content.
            loader.getView().setPadding( 0, 0, 0, 0 );
            snackbar.show();
        } else {
            Timber.Forest.d( "skip show loader" );
        }
    }

    /**
     * Null when the chosen layout has no R.id.toolbar view. updateNavigationIconTheme checks for
     * this.
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

}
