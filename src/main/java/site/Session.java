/*
 * token is written by LoginManager.handle.
 */
package site;

/**
 * The user's session with the site.
 */
public class Session {
    public String token;
}
