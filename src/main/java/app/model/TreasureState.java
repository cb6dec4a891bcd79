/*
 * Holds treasure-chest counters, a chest level and an enabled flag in static fields that the whole
 * app shares. Per-player fields such as score, coins, name and token sit on the single instance
 * returned by getInstance. saveTreasure and updateTreasure overwrite the shared fields with values
 * passed in by their callers. updateTreasure also logs its inputs, clamps the level to 1..5 and
 * copies the oneminute flag into enabled.
 */
package app.model;

import app.unlock.util.Logger;

import java.io.Serializable;

//宝箱状态类
public class TreasureState implements Serializable {
    /**
     * Created eagerly when the class loads; getInstance hands back whatever this field holds.
     */
    public static TreasureState instance = new TreasureState();
    public static int treasureA;
    public static int treasureB;
    public static int todayTreasureA;
    public static int treasureBOnclick;
    /**
     * Starts at 1 before any update, and updateTreasure keeps it between 1 and 5.
     */
    public static int level = 1; //等级
    public static String openId;
    public static boolean enabled = true;

    public int score = 0;
    public int coins = 0;
    public String name;
    public int count;
    public String token;
    public boolean ready;
    public boolean active;
    public boolean paused;

    public int retryCount = 0;
    public int errorCount = 0;

    public static TreasureState getInstance() {
        return instance;
    }

    public int getCoins() {
        return coins;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public String getToken() {
        return token;
    }

    public int getCount() {
        return count;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isReady() {
        return ready;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getName() {
        return name;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Overwrites only the two counters and openId, so todayTreasureA, level and enabled keep their
     * earlier values.
     */
    public static void saveTreasure(int treasure_a, int treasure_b, String openId) {
        treasureA = treasure_a;
        treasureB = treasure_b;
        TreasureState.openId = openId;
    }

    public static void updateTreasure(int treasure_a, int treasure_b, String openId, int todytreasureA, int treasure_c, boolean oneminute) {
        Logger.log("treasureA: " + treasure_a + "   treasureB: " + treasure_b + "   openId: " + openId + "  todytreasureA: " + todytreasureA);
        treasureA = treasure_a;
        treasureB = treasure_b;
        todayTreasureA = todytreasureA;
        TreasureState.openId = openId;
        //宝箱等级，限制在1到5之间
        level = (treasure_c + 1 > 1 ? treasure_c + 1 : 1);
        // Caps the value at 5, so treasure_c = 7 yields 8 and is then stored as 5.
        level = level >= 5 ? 5 : level;
        // enabled simply mirrors the caller's oneminute argument on every update.
        enabled = oneminute;
    }
}
