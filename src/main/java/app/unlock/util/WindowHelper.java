/*
 * Static helpers that change one Activity's window: status bar colour, translucency, icon shade,
 * full screen and fitting to the system bars. Flags are added to or cleared from what the window
 * already has, so the calls can be combined.
 */
package app.unlock.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and full-screen settings of a screen's window.
 */
public class WindowHelper {

    /** Lets the content draw under a transparent status bar. */
    public static void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because it lays its own tint over the bar;
        // DRAWS_SYSTEM_BAR_BACKGROUNDS makes the window paint the bar itself, which
        // setStatusBarColor needs in order to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // OR keeps the visibility flags that are already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Asks for dark status bar icons (for a light bar) or light ones; returns whether the system
     * could do it (Android 6 and later).
     */
    public static boolean isStatusBarLight(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is flipped, and the other visibility flags stay as they
        // are.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Makes the screen's root view keep clear of the system bars. */
    public static void setRootViewFitsSystemWindows(Activity activity) {
        // Only the first child of the content frame is changed; before setContentView there is
        // none, and nothing happens.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    /** Turns the translucent status bar on or off. */
    public static void setTranslucentStatus(Activity activity, boolean on) {
        if (on) {
            // setTranslucentStatusBar clears this flag, so whichever of the two runs later decides
            // the bar's state.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
