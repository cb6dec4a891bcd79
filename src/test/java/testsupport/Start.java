package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.base.auth.TokenHolder;
import app.model.TreasureState;
import app.storage.TokenStore;
import app.unlock.util.DimenUtils;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.baselib.myapplication.App;
import com.rallevel.xdd.MainActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the program as a user does, for the job tests: a fresh install (no token, no user, a new
 * event bus), requests answered on the calling thread, the permissions granted, the launcher run
 * and its splash left for the main screen. The backend stand-in is already up (TestBackend).
 */
public class Start {

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Clears what the app keeps in statics between runs of one JVM. */
    public static void freshInstall() throws ReflectiveOperationException {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        TokenHolder.token = null;
        TokenStore.instance = null;
        TreasureState.openId = null;
        TreasureState.treasureA = 0;
        TreasureState.treasureB = 0;
        TreasureState.treasureBOnclick = 0;
        App.idMap = null;
        DimenUtils.lastAllowedTime = 0;
        // A click's re-enable post dies with the last test's looper.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Launcher → splash → main screen; the device is registered on the way. */
    public static MainActivity main() throws Exception {
        freshInstall();
        Application app = app();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainActivity main = (MainActivity) start(shadowOf(app).getNextStartedActivity());
        idle();
        return main;
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next screen the app asked for, started. */
    public static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root that shows this text. */
    public static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The lifecycle of an activity started here, to stop, restart or destroy it as the system does. */
    public static ActivityController<?> controller(Activity activity) {
        return ReflectionHelpers.getField(shadowOf(activity), "controller");
    }
}
