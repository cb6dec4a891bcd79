/*
 * Adds nothing to SplashAdBase; all its behaviour is inherited unchanged.
 */
package app.unlock.ad;

public class SplashAdListenerImpl extends SplashAdBase {
}
