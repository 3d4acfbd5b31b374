/*
 * canHandle must approve a request before handle, which copies the same token extra into the
 * session without checking it.
 */
package login;

/**
 * Handles a login request that carries a token by storing it in the request's session.
 */
public class LoginManager {
    public boolean canHandle(LoginRequest request) {
        String token = request.extras.get("token");
        return token != null && !token.isEmpty();
    }

    public void handle(LoginRequest request) {
        request.session.token = request.extras.get("token");
    }
}
