/*
 * Built through Factory.create outside the login package because the constructor is
 * package-private; LoginManager reads the token from extras and writes it to session.
 */
package login;

import java.util.Map;

import site.Session;

/**
 * A login attempt: the extras it came with and the session it is for.
 */
public class LoginRequest {
    public final Map<String, String> extras;
    public final Session session;

    LoginRequest(Map<String, String> extras, Session session) {
        this.extras = extras;
        this.session = session;
    }

    public static final class Factory {
        public static LoginRequest create(Map<String, String> extras, Session session) {
            return new LoginRequest(extras, session);
        }
    }
}
