/*
 * Stand-in for JPush (a push service that can't be had here, see JPushInterface): a notification
 * drawn from the app's own layout, kept with the ids of its icon, title and text views and its
 * drawables.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Only keeps the ids, while JPush builds its notifications from this layout.
 */
public class CustomPushNotificationBuilder {
    public final int layoutId;
    public final int iconViewId;
    public final int titleViewId;
    public final int textViewId;
    public int statusBarDrawable;
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
