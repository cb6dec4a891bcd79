/*
 * Keeps the signed-in user in static fields, so every screen reads the same values until the
 * process ends.
 */
package app.core.main.session;

import com.rallevel.model.bean.LoginCallBackBean;

/**
 * The user signed in with a phone number, kept for the process.
 */
public class UserSession {
    public static LoginCallBackBean.UserBean userBean;
    public static boolean loggedIn;
}
