/*
 * Builds every endpoint base from one host string, which is read once when the class loads.
 * Changing xdd.backend after ApiConfig is first used has no effect on these URLs.
 */
package app.network.api;

import android.content.Context;

/**
 * Where the app's requests go. Every base URL hangs off one host, taken from the system property
 * xdd.backend (default http://127.0.0.1:8686/), so a run or a test points it at this machine.
 */
public class ApiConfig {
    /** Connect, read and write timeout of every client, in seconds. */
    public static final long TIMEOUT = 15;
    /** The application context; set by App.onCreate before the first request. */
    public static Context APP_CONTEXT;

    /**
     * The value is used as a prefix with no separator added, so a property value must end in a
     * slash. For example, MAIN_URL becomes HOST followed by main/.
     */
    private static final String HOST = System.getProperty("xdd.backend", "http://127.0.0.1:8686/");
    /**
     * HOST must stay declared above these fields, because Java rejects a static initializer that
     * refers by simple name to a field declared later.
     */
    public static final String MAIN_URL = HOST + "main/";
    public static final String GAME_URL = HOST + "game/";
    public static final String LOGIN_URL = HOST + "login/";
    public static final String LOG_URL = HOST + "log/";
    public static final String AD_URL = HOST + "ad/";
    /** Page that a shared joke or image opens, with ?id=&type= appended. */
    public static final String shareBaseUrl = HOST + "share";
    /** Pages of the mine tab's rows (help, about, terms), named by suffix. */
    public static final String webBaseUrl = HOST + "web/";
}
