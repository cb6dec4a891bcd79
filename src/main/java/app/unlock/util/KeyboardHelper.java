/*
 * Soft-keyboard helpers for screens: they decide whether a touch lies outside the focused text
 * field, hide the keyboard, and use reflection to clear the input method manager's references to a
 * closing screen's views.
 */
package app.unlock.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;

public class KeyboardHelper {

    /** True when the touch falls outside the focused text field. */
    public static boolean shouldHideInput(View v, MotionEvent event) {
        // Focus on anything other than an EditText never asks for the keyboard to hide.
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // Edges count as inside, so a touch exactly at the right edge, where x equals left plus
        // width, keeps the keyboard.
        return event.getX() < location[0] || event.getX() > location[0] + v.getWidth()
                || event.getY() < location[1] || event.getY() > location[1] + v.getHeight();
    }

    public static void hideSoftInput(View v, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard whether the user or code opened it.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * The input method manager keeps the last focused views; drop those that belong to the
     * closing screen so that it can be collected.
     */
    public static void fixInputMemoryLeak(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each field is tried on its own, so one that is missing or inaccessible does not stop the
        // others.
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                // Only views of this activity are cleared, so a view held for another screen stays
                // in place.
                if (view instanceof View && ((View) view).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // this Android version keeps no such field
            }
        }
    }
}
