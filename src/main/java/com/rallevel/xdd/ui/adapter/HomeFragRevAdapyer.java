/*
 * Shows the home feed over a list the fragment owns: getItemViewType picks a row kind from each
 * item's class, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. A
 * joke row opens the detail activity and remembers its joke in opened, so applyDetailChange can
 * later copy the detail's counts back if the same object still sits at the reported position.
 * loadFeedAd runs once per loaded page, after resetPage or nextPage has set page, and hands that
 * page to the load listener. Each ad holder keeps a clicked flag for the ad it shows, which its
 * click listener reads.
 */
package com.rallevel.xdd.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.xdd.ui.adapter.item.ExchangeItem;
import app.ui.listeners.HomeAdvertLoadListener;
import app.ui.listeners.SharePopClickListener;
import app.ui.listeners.XDDBannerItemClickListener;
import app.ui.listeners.XDDHomeAdvertClickListener;
import app.unlock.ad.AdManager;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.rallevel.baselib.myapplication.App;
import com.rallevel.model.bean.XddHomeXHBean;
import com.rallevel.xdd.R;
import com.rallevel.xdd.XDDInfoActivity;
import com.rallevel.xdd.mvp.model.HomeFRXAdvertHolder;
import com.rallevel.xdd.mvp.model.HomeXXDBannerHolder;
import com.rallevel.xdd.mvp.model.postbean.LoadFragJiLiBean;
import com.rallevel.xdd.mvp.model.postbean.QianDaoBean;
import com.rallevel.xdd.mvp.model.postbean.XDDInfoCallBackBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * The home feed: joke rows (text, the image on the image tab, likes, dislikes and shares; a tap
 * opens the joke's detail), the banner row, and feed ads put among the rows, one asked for each
 * page loaded (loadFeedAd()).
 */
public class HomeFragRevAdapyer extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType and read by onCreateViewHolder; the three values only
     * need to differ.
     */
    public static final int ROW_JOKE = 0;
    public static final int ROW_BANNER = 1;
    public static final int ROW_ADVERT = 2;
    /** The app's ad id of the feed ads. */
    public static final String FEED_AD_ID = "23";

    public final Activity activity;
    /** The rows, the list the fragment loads its pages into; feed ads are put into it too. */
    public final List<ExchangeItem> holders;
    /** 1 image tab, 2 text tab. */
    public int type;
    /** The page of the list the next feed ad is asked for, from 0. */
    public int page;
    /** The joke whose detail this adapter opened last, until its changes come back. */
    public XddHomeXHBean.Joke opened;
    /**
     * Created on the first loadFeedAd that finds an ad key, then reused for every later page.
     */
    public TTAdNative adNative;

    /**
     * The list is kept by reference, so items that the fragment or the ad load listener add to it
     * show once the adapter is notified.
     */
    public HomeFragRevAdapyer(Activity activity, List<ExchangeItem> holders) {
        this.activity = activity;
        this.holders = holders;
    }

    public static Activity getActivity(HomeFragRevAdapyer adapter) {
        return adapter.activity;
    }

    /** The tab the feed ads were put into. */
    public static int getType(HomeFragRevAdapyer adapter) {
        return adapter.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The list starts again from its first page. */
    public void resetPage() {
        page = 0;
    }

    /** The next page is being loaded. */
    public void nextPage() {
        page++;
    }

    public List<ExchangeItem> getHolders() {
        return holders;
    }

    /** Asks for a feed ad for the page just loaded; none without an ad key for it. */
    public void loadFeedAd() {
        // With no id map, or no entry for FEED_AD_ID, nothing is asked for and this page gets no
        // ad.
        if (App.idMap == null || App.idMap.get(FEED_AD_ID) == null) {
            return;
        }
        if (adNative == null) {
            adNative = AdManager.getInstance().createAdNative(activity);
        }
        // page is passed by value, so a nextPage call after this one doesn't change which page the
        // listener is given; the image width asked for is the screen width.
        adNative.loadFeedAd(new AdSlot.Builder().setCodeId(App.idMap.get(FEED_AD_ID)).setSupportDeepLink(true)
                .setImageAcceptedSize((int) App.getScreenWidth(), 0).build(), new HomeAdvertLoadListener(this, page));
    }

    /** Takes back what the joke's detail changed, if this adapter opened it and the row holds it still. */
    public void applyDetailChange(XDDInfoCallBackBean bean) {
        // opened is cleared only when a result matches, so a rejected result leaves it set for a
        // later one.
        XddHomeXHBean.Joke joke = opened;
        // The position must be in range and hold the very object that was opened, compared by
        // identity: if the rows were reloaded or an ad was put above the joke, position 5 may now
        // hold another item and the result is dropped. A position of -1, sent when the row had no
        // adapter position, is rejected here too.
        if (joke == null || bean.getPosition() < 0 || bean.getPosition() >= holders.size()
                || holders.get(bean.getPosition()) != joke) {
            return;
        }
        opened = null;
        joke.setPraise_count(bean.getPraise_count());
        joke.setLow_count(bean.getLow_count());
        joke.setShare_count(bean.getShare_count());
        joke.setHas_praise(bean.isHas_praise());
        joke.setHas_low(bean.isHas_low());
        // Redraws only that row, so its counts show the new values.
        notifyItemChanged(bean.getPosition());
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is neither a banner nor an ad holder is taken as a joke, and
        // onBindViewHolder casts it to XddHomeXHBean.Joke, so only these three kinds may be in the
        // list.
        ExchangeItem item = holders.get(position);
        if (item instanceof HomeXXDBannerHolder) {
            return ROW_BANNER;
        }
        return item instanceof HomeFRXAdvertHolder ? ROW_ADVERT : ROW_JOKE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == ROW_BANNER) {
            // The banner row is a bare RecyclerView built in code, as wide as the list and as tall
            // as its entries; XDDBannerHolder gives it its layout manager and adapter.
            RecyclerView strip = new RecyclerView(activity);
            strip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new XDDBannerHolder(strip, this);
        }
        if (viewType == ROW_ADVERT) {
            return new XDDHomeAdvertHolder(inflater.inflate(R.layout.feed_ad, parent, false), this);
        }
        return new HomeItemHolder(inflater.inflate(R.layout.home_frag_rev_joke, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder reads its own item type: the joke, the ad inside the ad holder item, or
        // nothing for the banner, whose fixed entries are only redrawn.
        if (holder instanceof HomeItemHolder) {
            ((HomeItemHolder) holder).bind((XddHomeXHBean.Joke) holders.get(position));
        } else if (holder instanceof XDDHomeAdvertHolder) {
            ((XDDHomeAdvertHolder) holder).bind(((HomeFRXAdvertHolder) holders.get(position)).ad);
        } else {
            ((XDDBannerHolder) holder).bannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return holders.size();
    }

    /** A joke: its text, its image on the image tab, and its counts. */
    public static class HomeItemHolder extends RecyclerView.ViewHolder {
        public final HomeFragRevAdapyer adapter;
        public final TextView text;
        public final ImageView image;
        public final TextView praise;
        public final TextView low;
        public final TextView share;
        /**
         * Set on every bind, so a click opens the joke the recycled row shows now.
         */
        public XddHomeXHBean.Joke joke;

        public HomeItemHolder(View itemView, HomeFragRevAdapyer adapter) {
            super(itemView);
            this.adapter = adapter;
            text = itemView.findViewById(R.id.tv_joke_text);
            image = itemView.findViewById(R.id.iv_joke_image);
            praise = itemView.findViewById(R.id.tv_joke_praise);
            low = itemView.findViewById(R.id.tv_joke_low);
            share = itemView.findViewById(R.id.tv_joke_share);
            // Listeners are set once per holder, not on each bind; they reach the current joke
            // through this holder.
            itemView.findViewById(R.id.iv_share).setOnClickListener(new SharePopClickListener(this, adapter, itemView));
            itemView.setOnClickListener(v -> openDetail());
        }

        public void bind(XddHomeXHBean.Joke joke) {
            this.joke = joke;
            text.setText(joke.getText());
            praise.setText(String.valueOf(joke.getPraise_count()));
            low.setText(String.valueOf(joke.getLow_count()));
            share.setText(String.valueOf(joke.getShare_count()));
            // An image shows only on the image tab (type 1) and with a non-empty URL; otherwise
            // the view is GONE, so a recycled row doesn't keep showing the last joke's picture.
            boolean hasImage = adapter.type == 1 && !TextUtils.isEmpty(joke.getImg_url());
            image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
            if (hasImage) {
                Glide.with(adapter.activity).load(joke.getImg_url()).into(image);
            }
        }

        public void openDetail() {
            // Remembered before the activity starts, so applyDetailChange can check that the
            // result it gets is for this joke.
            adapter.opened = joke;
            Intent intent = new Intent(adapter.activity, XDDInfoActivity.class);
            intent.putExtra("img_url", joke.getImg_url());
            intent.putExtra("staet_info", joke.getText());
            intent.putExtra("praise_count", joke.getPraise_count());
            intent.putExtra("low_count", joke.getLow_count());
            intent.putExtra("share_count", joke.getShare_count());
            intent.putExtra("has_praise", joke.isHas_praise());
            intent.putExtra("has_low", joke.isHas_low());
            intent.putExtra("joke_id", joke.getId());
            // The detail sends this position back with its changes; getAdapterPosition gives -1
            // while the row has no position, which applyDetailChange rejects.
            intent.putExtra("position", getAdapterPosition());
            intent.putExtra("jokeType", joke.getJokeType());
            intent.putExtra("praise_huikui", joke.isPraise_huikui());
            intent.putExtra("low_huikui", joke.isLow_huikui());
            adapter.activity.startActivity(intent);
        }
    }

    /** The banner row: the strip of the daily video, the share, the sign-in chest and the games. */
    public static class XDDBannerHolder extends RecyclerView.ViewHolder {
        public final HomeFragRevAdapyer adapter;
        public final HomeXDDBannerAdapter bannerAdapter;

        public XDDBannerHolder(RecyclerView strip, HomeFragRevAdapyer adapter) {
            super(strip);
            this.adapter = adapter;
            // Each banner holder builds its own strip adapter, wired to this holder's click
            // listener.
            bannerAdapter = new HomeXDDBannerAdapter(adapter.activity);
            bannerAdapter.setOnItemClickListener(new XDDBannerItemClickListener(this, bannerAdapter));
            strip.setLayoutManager(new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false));
            strip.setAdapter(bannerAdapter);
        }

        /** Offers the sign-in reward that a video gives (the earn tab shows it). */
        public static void showReward(XDDBannerHolder holder, String title, String info, int gold, String buttonInfo) {
            // The reward is posted on the default EventBus rather than shown here, so it appears
            // only where a subscriber for QianDaoBean is registered.
            EventBus.getDefault().post(new QianDaoBean(title, info, gold, buttonInfo, -1, "13"));
        }

        /** Credits the day's sign-in gold, then plays the video that may double it (the earn tab). */
        public static void showCoinReward(XDDBannerHolder holder, int gold) {
            // The gold travels in a LoadFragJiLiBean on the default EventBus; the subscriber for
            // that event does the credit and the video.
            LoadFragJiLiBean bean = new LoadFragJiLiBean();
            bean.setGold(gold);
            EventBus.getDefault().post(bean);
        }
    }

    /** A feed ad; its first tap is booked (XDDHomeAdvertClickListener). */
    public static class XDDHomeAdvertHolder extends RecyclerView.ViewHolder implements TTNativeAd.AdInteractionListener {
        public final HomeFragRevAdapyer adapter;
        public final XDDHomeAdvertClickListener clickListener;
        public TTFeedAd ad;
        /**
         * Whether the bound ad was already clicked; bind resets it only when a different ad comes.
         */
        public boolean clicked;

        public XDDHomeAdvertHolder(View itemView, HomeFragRevAdapyer adapter) {
            super(itemView);
            this.adapter = adapter;
            clickListener = new XDDHomeAdvertClickListener(this, adapter);
        }

        public static boolean isClicked(XDDHomeAdvertHolder holder) {
            return holder.clicked;
        }

        public static void setClicked(XDDHomeAdvertHolder holder, boolean clicked) {
            holder.clicked = clicked;
        }

        public void bind(TTFeedAd ad) {
            // Binding the same ad again, as after a notify, keeps its clicked state; a new ad
            // starts unclicked.
            if (this.ad != ad) {
                this.ad = ad;
                clicked = false;
            }
            ((TextView) itemView.findViewById(R.id.adTitle)).setText(ad.getDescription());
            ImageView image = itemView.findViewById(R.id.adImageView);
            FrameLayout frame = itemView.findViewById(R.id.adFrameLayout);
            // Emptied first, because a recycled holder still holds the previous ad's view.
            frame.removeAllViews();
            View adView = ad.getAdView();
            if (adView != null) {
                // A View can have only one parent and addView throws if it has one, so the ad view
                // is taken out of the row that showed it before.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                frame.addView(adView);
                frame.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE, so the image keeps its space in the layout.
                image.setVisibility(View.INVISIBLE);
            } else if (!ad.getImageList().isEmpty()) {
                // With no ad view of its own, the ad's first image is loaded into the image view.
                Glide.with(adapter.activity).load(ad.getImageList().get(0).getImageUrl()).into(image);
            }
            // The whole row is the click view, with no creative views, and this holder gets the
            // SDK's callbacks.
            ad.registerViewForInteraction((ViewGroup) itemView, Collections.singletonList(itemView),
                    Collections.emptyList(), this);
        }

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            // Both click callbacks go to the same listener, so either kind of tap is handled the
            // same way.
            clickListener.onClick(view);
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            clickListener.onClick(view);
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
        }
    }
}
