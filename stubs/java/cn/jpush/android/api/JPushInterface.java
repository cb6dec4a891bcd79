/*
 * Stand-in for JPush (a push service that can't be had here; Maven Central's
 * io.github.jpush:jiguang-sdk is the server-side REST client, a jar without the Android
 * cn.jpush.android.api classes). It keeps what the app gives it: the alias with its sequence
 * number and the notification builders by id.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {
    public static String alias;
    public static int aliasSequence;
    public static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<>();

    /**
     * Only stores the alias, while JPush registers it remotely and reports the result to the
     * receiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.aliasSequence = sequence;
        JPushInterface.alias = alias;
    }

    public static void setPushNotificationBuilder(Integer builderId, CustomPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }
}
