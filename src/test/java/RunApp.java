/*
 * Drives the app headlessly from launch to the screen after the splash, then dumps what that
 * screen shows. run sets up the backend, the permissions and the clock; start builds an activity
 * from an intent; print walks the view tree depth-first.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import java.net.URI;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program: `mvn -q test -Dtest=RunApp` (its name is outside surefire's default
 * patterns, so `mvn test` leaves it out). It runs the launcher under Robolectric, grants the
 * permissions the app asks for as a user would, lets the splash go on to the next screen and
 * prints that screen's title and view tree with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // A backend is started here only when no xdd.backend address is set, and it then listens
        // on the fixed port 8686.
        if (System.getProperty("xdd.backend") == null) {
            Backend.start(URI.create("http://127.0.0.1:8686/").getPort());
        }
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so no permission prompt stops the
        // launcher.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(intent);
        // Moves the main looper's clock six seconds ahead so the splash's delayed hand-off can
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(app).getNextStartedActivity();
        // If the splash started nothing, the launcher screen itself is printed.
        if (next != null) {
            screen = start(next);
        }
        // Gives work on other threads three seconds, in 100 ms steps, to post results back to the
        // main looper; each idle then runs them.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is resolved from the intent's component name, because Robolectric needs a
        // class to build the activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // View.NO_ID is -1, so only views with an id get a name.
        if (view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                // An id made without a resource entry throws Resources.NotFoundException, so the
                // raw number is printed instead.
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
