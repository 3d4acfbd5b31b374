/*
 * Exposes a Session; KurogoApplication returns its single instance.
 */
package di;

import site.Session;

public interface SessionProvider {
    Session getSession();
}
