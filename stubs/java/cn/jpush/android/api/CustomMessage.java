/*
 * Stand-in for JPush (a push service that can't be had here, see JPushInterface): a custom message
 * pushed to the app, with its title and text.
 */
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Only title and text here; JPush's message also carries extras.
 */
public class CustomMessage implements Serializable {
    public String title;
    public String message;
}
