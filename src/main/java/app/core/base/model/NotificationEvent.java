package app.core.base.model;

/**
 * Posted when the user taps the app's own notification.
 */
public class NotificationEvent {
}
