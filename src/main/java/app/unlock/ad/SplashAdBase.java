package app.unlock.ad;

/**
 * Base of the splash ad listeners.
 */
public class SplashAdBase {
}
