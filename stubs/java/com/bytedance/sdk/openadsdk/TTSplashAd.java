/*
 * Stand-in for the ad SDK (an ad service that can't be had here): a splash ad is a plain coloured
 * placeholder view with a skip button. It reports its show once it is attached to a window, a click
 * on it, a skip, and the end of its display time as a viewer's actions would.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final long SHOW_TIME_MS = 5000;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public final FrameLayout splashView;
    public final TextView skipView;
    public AdInteractionListener listener;

    /**
     * Drawn locally with a fixed label, while the SDK's splash view shows the fetched ad's
     * creative.
     */
    public TTSplashAd(Context context) {
        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        splashView.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        skipView = new TextView(context);
        skipView.setText("跳过");
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        skipView.setPadding(24, 12, 24, 12);
        splashView.addView(skipView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));

        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE_BROWSER);
            }
        });
        skipView.setOnClickListener(v -> {
            splashView.removeCallbacks(timeOver);
            if (listener != null) {
                listener.onAdSkip();
            }
        });
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A show is reported on each attach here, while the SDK reports it once the ad is
                // visible.
                v.post(() -> {
                    if (listener != null) {
                        listener.onAdShow(v, INTERACTION_TYPE_BROWSER);
                    }
                });
                v.postDelayed(timeOver, SHOW_TIME_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(timeOver);
            }
        });
    }

    public final Runnable timeOver = () -> {
        if (listener != null) {
            listener.onAdTimeOver();
        }
    };

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
