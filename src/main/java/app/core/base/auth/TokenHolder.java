/*
 * Static and null until MainPresenterImpl.initDevice stores a token from the backend.
 */
package app.core.base.auth;

/**
 * The session token the backend issued, sent with every request that needs one.
 */
public class TokenHolder {
    public static String token;
}
