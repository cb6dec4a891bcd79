/*
 * Launches the app under Robolectric from the launcher intent through the splash to MainActivity,
 * and gives the job tests their moves: starting whatever activity the app asked for, idling the
 * main looper, finding a shown view by its text, and playing WeChat's part. main() must come first
 * in a test, because it clears the statics and the default EventBus before anything is started.
 * The other helpers then act on the activities and looper it left behind. Robolectric only records
 * activity starts, so next() and weChatAnswers start those activities explicitly.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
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
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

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
 * event bus), requests sent on the calling thread with their answers on the main looper as in the
 * program (idle() delivers them), the permissions granted, the launcher run and its splash left
 * for the main screen. The backend stand-in is already up (TestBackend).
 */
public class Start {

    public static App app() {
        // The cast throws ClassCastException if the test application is not App.
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Clears what the app keeps in statics between runs of one JVM. */
    public static void freshInstall() throws ReflectiveOperationException {
        // With trampoline as the io scheduler, work subscribed on io runs at once on the calling
        // thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // EventBus.getDefault() builds a new bus when this field is null, so subscribers
        // registered by earlier tests' activities no longer receive posts.
        bus.set(null, null);
        TokenHolder.token = null;
        TokenStore.instance = null;
        TreasureState.openId = null;
        TreasureState.treasureA = 0;
        TreasureState.treasureB = 0;
        TreasureState.treasureBOnclick = 0;
        // Cleared so the ad-id map is loaded again by this start.
        App.idMap = null;
        DimenUtils.lastAllowedTime = 0;
        // A click's re-enable post dies with the last test's looper.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Launcher → splash → main screen; the device is registered on the way. */
    public static MainActivity main() throws Exception {
        freshInstall();
        Application app = app();
        // Grants every permission the manifest requests, so checks for any of them pass during the
        // launch.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // idleFor advances the looper clock and runs the tasks due within those six seconds,
        // letting the splash ask for the next screen; idle() alone would leave delayed tasks
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The cast fails if the splash asked for anything but MainActivity, and start throws
        // NullPointerException if it asked for nothing.
        MainActivity main = (MainActivity) start(shadowOf(app).getNextStartedActivity());
        idle();
        return main;
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name its component, or this throws NullPointerException; asSubclass
        // throws ClassCastException for a class that is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() carries the activity through create, start, postCreate, resume and visible, as a
        // real launch would.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next screen the app asked for, started. */
    public static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Takes the intent off the recorded starts, so each request is started only once.
        return intent == null ? null : start(intent);
    }

    public static void idle() {
        // Runs only the tasks due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root that shows this text. */
    public static View text(View root, String text) {
        // contentEquals compares the characters of any CharSequence, spanned text included, and
        // isShown skips views that are hidden themselves or under a hidden parent. The search is
        // depth first, so the first shown match in child order wins.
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
        // Reads Robolectric's private shadow field by name, so this depends on that field existing
        // in the Robolectric in use.
        return ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    /** WeChat's signing certificate, which the WeChat SDK checks before it asks WeChat. */
    static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b30090603"
            + "5504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e3135303306035504"
            + "0a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355"
            + "040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e74657231"
            + "10300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b"
            + "300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033"
            + "060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30"
            + "38060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e"
            + "7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b2"
            + "31b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e5"
            + "2428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae"
            + "6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c37"
            + "7109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018a"
            + "cdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a1"
            + "3fff7b891499";

    /** WeChat installed on the device, as the WeChat SDK recognises it. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The WeChat SDK compares the installed package's signature with the certificate it
        // expects, so the package name alone would not count as WeChat.
        weChat.signatures = new Signature[] {new Signature(WECHAT_CERT)};
        shadowOf(app().getPackageManager()).installPackage(weChat);
    }

    /** WeChat answers the app as WeChat does: through the SDK's channel to the app's WXEntryActivity. */
    public static Activity weChatAnswers(BaseResp resp) throws ClassNotFoundException {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.bundle = bundle;
        // The SDK sends this as an activity start to the app's package, which Robolectric only
        // records, so next() starts it.
        MMessageActV2.send(app(), args);
        Activity entry = next();
        // Lets the entry activity's backend answers reach the main thread before returning.
        idle();
        return entry;
    }
}
