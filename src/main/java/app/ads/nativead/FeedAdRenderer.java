/*
 * Fills a caller's feed-ad layout with a loaded TTFeedAd. It finds the title, image view, media
 * frame and button by id inside the container. It registers the container as the click area and
 * the button as the creative area. It then shows either the first image or the SDK's own ad view
 * in the frame. Clicks go through FeedClickListener, which reads the owner's clicked flag and this
 * renderer's listener. Only onFeedAdLoaded and onError do work; the other LoadCallback methods are
 * empty.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.rallevel.baselib.widget.CustomRoundAngleImageView;
import com.rallevel.xdd.R;

import app.core.base.listener.AdListener;

import java.util.ArrayList;
import java.util.List;

public class FeedAdRenderer implements AdLoader.LoadCallback{

        public final Activity activity;
        public final ViewGroup container;
        public final AdListener listener;
        public final SelfNativeAdLoader.SelfAdDrawCallback drawCallback;
        public final String adId;
        /**
         * Supplies the ad id and the shared clicked flag that FeedClickListener uses.
         */
        public final SelfNativeAdLoader owner;

        public FeedAdRenderer(SelfNativeAdLoader owner, Activity activity, ViewGroup container, AdListener listener, SelfNativeAdLoader.SelfAdDrawCallback drawCallback, String adId) {

            this.owner = owner;
            this.activity = activity;
            this.container = container;
            this.listener = listener;
            this.drawCallback = drawCallback;
            this.adId = adId;
        }

        @Override
        public void onFeedAdLoaded(TTFeedAd ad) {
            // Returns before touching any view when the activity is gone or finishing, so no
            // registration or Glide load happens for that screen.
            if(activity == null || activity.isFinishing() || container == null) return;

            // textView and the image view are used without null checks, and frameLayout is too in
            // the else branch, so the layout needs adTitle, adImageView and adFrameLayout.
            TextView textView = container.findViewById(R.id.adTitle);
            CustomRoundAngleImageView customRoundAngleImageView = container.findViewById(R.id.adImageView);
            FrameLayout frameLayout = container.findViewById(R.id.adFrameLayout);
            Button adButton = container.findViewById(R.id.adBtn);
            // clickViewList holds the whole container and creativeViewList holds only the button;
            // FeedClickListener treats both kinds of click the same way.
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(container);
            List<View> creativeViewList = new ArrayList<>();
            if(adButton != null)
            {
                creativeViewList.add(adButton);
            }
            //给广告的具体某个控件设置点击监听
            ad.registerViewForInteraction(container, clickViewList, creativeViewList, new FeedClickListener(this));
            //设置广告内容
            textView.setText(ad.getDescription());
            if(adButton != null)
            {
                adButton.setVisibility(View.VISIBLE);
            }

            // When getImageMode() returns 3, the first image goes into the rounded image view and
            // the frame is made INVISIBLE, which keeps its space. Any other mode puts getAdView()
            // into the frame instead.
            if(ad.getImageMode() == 3)
            {
                customRoundAngleImageView.setVisibility(View.VISIBLE);
                if(frameLayout != null)
                {
                    frameLayout.removeAllViews();
                    frameLayout.setVisibility(View.INVISIBLE);
                }
                // get(0) expects at least one image; a null or invalid first image loads nothing,
                // so the image view keeps what it showed before.
                TTImage ttImage = ad.getImageList().get(0);
                if(ttImage != null && ttImage.isValid())
                {
                    Glide.with(activity).load(ttImage.getImageUrl()).into(customRoundAngleImageView);
                }

            }
            else
            {
                View adView = null;
                adView = ad.getAdView();
                if(adView != null)
                {
                    // An ad view that already has a parent is left in place, and both visibilities
                    // stay as they were.
                    if(adView.getParent() == null)
                    {
                        frameLayout.setVisibility(View.VISIBLE);
                        customRoundAngleImageView.setVisibility(View.INVISIBLE);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                }
            }
            // onDraw runs in both branches, even when no image or ad view was placed.
            if(drawCallback != null) drawCallback.onDraw();
        }

        @Override
        public void onError(int code, String message) {
            if(listener != null)
            {
                // The message passed on has the ad id appended.
                listener.onError(code, message + "   广告id: "+adId);
            }
        }

        @Override
        public void onViewReady(View view) {
        }

        @Override
        public void onDismissed() {
        }

        @Override
        public void onMessage(String message) {
        }

}
