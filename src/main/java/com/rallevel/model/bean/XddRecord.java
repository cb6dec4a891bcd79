/*
 * Holds a token and a UserBean. LoginCallBackBean and WeServiceUserBean reuse UserBean by
 * extending it, so a field added here reaches all three answers.
 */
package com.rallevel.model.bean;

/**
 * Answer of a record: the session token of the user it was booked to, and that user.
 */
public class XddRecord {
    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * A user as the backend sends it: id, WeChat openId, the two coin balances, the withdrawals made
     * and whether one may still be made today (oneMinute).
     */
    public static class UserBean {
        private int id;
        private String openId;
        /**
         * treasureA, treasureB and treasureC are plain int counts; MoneyBean's treasureB carries
         * the same name for the balance left after a withdrawal.
         */
        private int treasureA;
        private int treasureB;
        private int treasureC;
        /**
         * A primitive boolean, so it reads false whenever the answer leaves it out.
         */
        private boolean oneMinute;

        public int getId() {
            return id;
        }

        public String getOpenId() {
            return openId;
        }

        public int getTreasureA() {
            return treasureA;
        }

        public int getTreasureB() {
            return treasureB;
        }

        public int getTreasureC() {
            return treasureC;
        }

        public boolean isOneMinute() {
            return oneMinute;
        }
    }
}
