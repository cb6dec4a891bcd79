/*
 * Wraps one user that inherits every field and getter of XddRecord.UserBean.
 */
package com.rallevel.model.bean;

public class WeServiceUserBean {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean extends XddRecord.UserBean {
    }
}
