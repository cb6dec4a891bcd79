package app.model;

/**
 * Posted when the permission request of a screen is answered.
 */
public class PermissionGrantedEvent {
}
