/*
 * A Robolectric lifecycle plugin that makes sure a backend runs before any test's Application
 * exists.
 */
package app.network;

import backend.Backend;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Starts the backend stand-in once per JVM on a free port and points the xdd.backend setting at
 * it. Robolectric calls it before it creates the Application (and with it ApiConfig) for any test,
 * being listed in META-INF/services.
 */
public class TestBackend implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // Locking on System.class makes the check and the set one step, so tests set up at the
        // same time start only one backend.
        synchronized (System.class) {
            if (System.getProperty("xdd.backend") == null) {
                try {
                    System.setProperty("xdd.backend", "http://127.0.0.1:" + Backend.start(0) + "/");
                } catch (IOException e) {
                    // The checked exception is wrapped because the plugin method can't throw it.
                    throw new UncheckedIOException(e);
                }
            }
        }
    }
}
