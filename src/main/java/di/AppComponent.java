/*
 * Application-level access point adding the LoginManager to the session.
 */
package di;

import login.LoginManager;

public interface AppComponent extends SessionProvider {
    LoginManager getLoginManager();
}
