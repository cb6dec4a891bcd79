/*
 * Called by SelfNativeAdLoader when a self-rendered ad has been drawn; it asks the ad-back dialog
 * to reset its drawing.
 */
package app.listener;

import android.app.Dialog;

import app.ads.nativead.SelfNativeAdLoader;

import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.widget.GameNewAdverBackDialog;

/**
 * 广告渲染成功
 */
public class GameSmashDrawListener implements SelfNativeAdLoader.SelfAdDrawCallback {
    public final GameSmashEggActivity activity;
    public final Dialog dialog;

    public GameSmashDrawListener(GameSmashEggActivity gameSmashEggActivity, Dialog dialog) {
        this.activity = gameSmashEggActivity;
        this.dialog = dialog;
    }

    @Override public void onDraw() {
        if(dialog!=null) {
            // The dialog must be a GameNewAdverBackDialog; any other Dialog type fails this cast
            // with a ClassCastException.
            GameNewAdverBackDialog ad = (GameNewAdverBackDialog) dialog;
            ad.resetDraw();
        }
    }
}
