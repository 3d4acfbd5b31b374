/*
 * On creation either a FetchNavigationTask starts, when no navigation menu is stored yet, or the
 * stored data is replayed through the same callbacks a live update uses. setupNavigationMenu
 * builds one text row per menu item, each carrying a MenuTag, and a row click runs menuClick,
 * which passes what getMenuTagKgoUrl returns for the row view to runSearch and on to
 * ExternalBrowser. setupUserMenu keeps the user menu on the anchor view and loads its image.
 */
package base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.blackboard.android.central.ucf.R;
import com.squareup.picasso.Picasso;

import java.util.Collections;

import app.navigation.NavigationData;
import app.session.ServerSession;
import app.tag.MenuTag;
import app.ui.menu.BaseMenuActivity;
import util.ExternalBrowser;

/**
 * The menu activity's subclass part: listens to the session, fills the drawer and the user menu,
 * and opens a drawer entry's URL in the browser.
 */
public abstract class BaseActivity extends BaseMenuActivity {

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Added to the static listener list, so every later menu update posted by ServerSession
        // reaches this activity.
        ServerSession.listeners.add( this );

        NavigationData navigation = ServerSession.getNavigationData();
        if( navigation == null ) {
            new FetchNavigationTask().execute();
        } else if( ServerSession.getSiteTheme() != null ) {
            // Restyles the screen and rebuilds both menus.
            onSiteThemeUpdated();
        } else {
            // With no theme stored the menus are replayed directly, the user menu only when one
            // has arrived.
            navigationMenuUpdate( navigation );
            if( ServerSession.getUserMenuData() != null ) {
                userMenuUpdate( ServerSession.getUserMenuData() );
            }
        }
    }

    @Override
    public void setupNavigationMenu( NavigationData newData ) {
        this.leftDrawerList.setAdapter( new ArrayAdapter<NavigationData>( this, R.layout.drawer_list_item,
                newData.items != null ? newData.items : Collections.<NavigationData>emptyList() ) {
            @Override
            public View getView( int position, View convertView, ViewGroup parent ) {
                // The row layout's root must be a TextView because ArrayAdapter's default view is
                // cast here; the title is set explicitly since the adapter would otherwise show
                // the item's toString.
                TextView view = (TextView) super.getView( position, convertView, parent );
                NavigationData item = getItem( position );
                view.setText( item.getTitle() );
                // The URL is stored on the row view under the R.id.left_drawer_list key, so a
                // clicked view carries its own target.
                view.setTag( R.id.left_drawer_list, new MenuTag( item.url ) );
                return view;
            }
        } );
        this.leftDrawerList.setOnItemClickListener( ( parent, view, position, id ) -> menuClick( view ) );
        // Unlocks the drawer and reveals the toolbar once there is a menu to show.
        this.drawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_UNLOCKED );
        if( this.toolbar != null ) {
            this.toolbar.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public void setupUserMenu( NavigationData navigation ) {
        findViewById( R.id.anchor ).setTag( navigation );
        // No image means nothing is loaded; otherwise the same image is requested twice, once for
        // each icon target.
        if( navigation.image != null ) {
            Picasso.get().load( navigation.image ).into( this.navIconCallback );
            Picasso.get().load( navigation.image ).into( this.userMenuIconCallback );
        }
    }

    @Override
    public void menuClick( View view ) {
        runSearch( getMenuTagKgoUrl( view ) );
    }

    @Override
    public void runSearch( MenuTag menuTag ) {
        ExternalBrowser.open( this, menuTag.url );
    }
}
