/*
 * Turns each JPush custom message into a JPushReciverBean posted on the default EventBus, so the
 * receiver itself does no UI work.
 */
package com.rallevel.xdd.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.rallevel.xdd.mvp.model.postbean.JPushReciverBean;

import org.greenrobot.eventbus.EventBus;

/**
 * A custom message from JPush: posted on the bus, where MainActivity raises it as a notification.
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage message) {
        // Only the title and the message are passed on; the message's other fields are dropped.
        EventBus.getDefault().post(new JPushReciverBean(message.title, message.message));
    }
}
