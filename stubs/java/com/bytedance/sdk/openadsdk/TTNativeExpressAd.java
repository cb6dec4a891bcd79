/*
 * Stand-in for the ad SDK (an ad service that can't be had here): a banner or interstitial express
 * ad is a plain coloured placeholder view of the accepted size (its height follows its label when
 * none is given) with a close mark. render() answers with its view on the main thread; it reports
 * its show once attached to a window and a click on it, and the close mark is the viewer's
 * dislike: the dislike callback gets the reason, an interstitial's listener the dismiss.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final String DISLIKE_REASON = "不感兴趣";

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FrameLayout expressView;
    public final TextView closeView;
    public final float width;
    public final float height;
    public ExpressAdInteractionListener listener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        expressView = new FrameLayout(context);
        expressView.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? (int) width : -1, height > 0 ? (int) height : -2));
        expressView.setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(20);
        label.setPadding(24, 36, 24, 36);
        expressView.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(Color.WHITE);
        closeView.setPadding(16, 4, 16, 4);
        expressView.addView(closeView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));

        expressView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE_BROWSER);
            }
        });
        // The close mark picks the first reason at once with no dialog, while the SDK's callback
        // follows a choice in its own dislike dialog.
        closeView.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, DISLIKE_REASON);
            }
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onAdShow(v, INTERACTION_TYPE_BROWSER);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored here; the SDK shows its dislike dialog in it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /**
     * Always succeeds here with the fixed view and sizes, while the SDK's render can fail and
     * reports the size it drew.
     */
    public void render() {
        handler.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(expressView, width, height);
            }
        });
    }

    public View getExpressAdView() {
        return expressView;
    }

    /** Drops the listeners: a destroyed ad reports nothing more. */
    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }
}
