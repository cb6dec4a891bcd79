/*
 * Builds a JPush custom notification from the caller's layout, binding its icon, title and text to
 * three fixed view ids, then registers it under builderId so pushes that name that id are drawn
 * with it.
 */
package app.ads;

import android.content.Context;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.rallevel.xdd.R;

public class PushNotificationHelper {

    public static void initPushNotification(Context context, int builderId,int layoutId,int statusBarDrawable,int layoutIconDrawable) {
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context, layoutId
                ,R.id.simple_push_notification_icon,R.id.simple_push_notification_title,R.id.simple_push_notification_text);
        builder.statusBarDrawable = statusBarDrawable;
        builder.layoutIconDrawable = layoutIconDrawable;
        // Registering again with the same builderId replaces the builder held for that id.
        JPushInterface.setPushNotificationBuilder(builderId, builder);
    }
}
