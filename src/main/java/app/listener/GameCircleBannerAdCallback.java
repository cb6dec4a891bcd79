/*
 * Shows the wheel's bottom banner area once its ad has been drawn.
 */
package app.listener;

import android.view.View;

import app.ads.nativead.SelfNativeAdLoader;

import com.rallevel.xdd.GameCircleActivity;

/**
 * The banner at the bottom of the wheel was drawn: its container, hidden till then, shows.
 */
public class GameCircleBannerAdCallback implements SelfNativeAdLoader.SelfAdDrawCallback {
    public final GameCircleActivity activity;

    public GameCircleBannerAdCallback(GameCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDraw() {
        // bottomParent must already be bound when the draw arrives.
        activity.bottomParent.setVisibility(View.VISIBLE);
    }
}
