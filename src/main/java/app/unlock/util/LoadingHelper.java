/*
 * Caches one LoadingDialog per Context in a WeakHashMap and removes the entry when the dialog is
 * dismissed.
 */
package app.unlock.util;

import android.content.Context;

import app.ui.widget.LoadingDialog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One loading dialog per screen: every call for a context returns the same dialog, so a dismiss
 * closes what a show opened. A dismissed dialog is forgotten.
 */
public class LoadingHelper {
    public static final Map<Context, LoadingDialog> dialogs = new WeakHashMap<>();

    public static LoadingDialog create(Context context, String message, int style) {
        LoadingDialog dialog = dialogs.get(context);
        // Message and style apply only when the dialog is built, so a second call for the same
        // context with another message returns the first dialog unchanged.
        if (dialog == null) {
            dialog = new LoadingDialog.LoadingDialogBuilder(context).setMessage(message).setStyle(style).create();
            dialog.setOnDismissListener(d -> dialogs.remove(context));
            dialogs.put(context, dialog);
        }
        return dialog;
    }
}
