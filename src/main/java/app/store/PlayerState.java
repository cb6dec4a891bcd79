/*
 * Holds playback state as static fields shared by every caller: the MediaPlayer, a history Timer,
 * the play flag, position, retry count and an atomic pending index. obtainPlayer creates the
 * player lazily and releasePlayer frees it. resetPlayerState cancels the timer, frees the player
 * and returns every counter to its start value, with -1 for the pending index.
 */
package app.store;

import android.media.MediaPlayer;

import app.unlock.util.Logger;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

public class PlayerState {
    public static String currentTitle;
    public static String url;
    public static volatile MediaPlayer player;
    public static Timer historyTimer;
    public static int startIndex;
    public static int endIndex;
    public static boolean playing = false;
    public static int position = 0;
    public static int retryCount = 0;
    public static AtomicInteger pendingIndex = new AtomicInteger(-1);

    /**
     * Double-checked creation: player is volatile, so a thread passing the outer null check sees a
     * fully built instance, and the lock stops two threads from each creating a player.
     */
    public static MediaPlayer obtainPlayer() {
        if (player == null) {
            synchronized ("key") {
                if (player == null) {
                    player = new MediaPlayer();
                }
            }
        }
        return player;
    }

    public static void releasePlayer() {
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
    }

    public static AtomicInteger getPendingIndex() {
        return pendingIndex;
    }

    public static MediaPlayer peekPlayer() {
        return player;
    }

    public static void resetPlayerState() {
        if (historyTimer != null) {
            Logger.log("我是进来了停止了历史定时器");
            historyTimer.cancel();
            historyTimer = null;
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        playing = false;
        position = 0;
        retryCount = 0;
        pendingIndex.set(-1);
    }

    public static void setPendingIndex(int i) {
        pendingIndex.set(i);
    }
}
