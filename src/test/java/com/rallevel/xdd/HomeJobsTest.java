/*
 * Drives the home tab of the main screen under Robolectric. Each test starts the app through Start
 * and reaches the image and text joke fragments through the nested MainVPAdapter pagers. It then
 * checks their rows, paging, refresh, the banner strip's entries, the chest, the float button and
 * the ad rows. A row list is reduced to a string of joke ids and "ad" markers, so a whole page
 * compares in one assertion, and coins and act counts are read back through the RetrofitClient the
 * app itself uses. Each tap is followed by a looper idle, so posted work and ad callbacks have run
 * before anything is asserted.
 */
package com.rallevel.xdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.auth.TokenHolder;
import app.core.xdd.ui.adapter.item.ExchangeItem;
import app.model.TreasureState;
import app.network.api.RetrofitClient;
import app.unlock.util.DimenUtils;

import com.rallevel.model.bean.XddHomeXHBean;
import com.rallevel.xdd.mvp.model.HomeFRXAdvertHolder;
import com.rallevel.xdd.mvp.model.HomeOtherAdvertHolder;
import com.rallevel.xdd.ui.adapter.HomeXDDBannerAdapter;
import com.rallevel.xdd.ui.adapter.MainVPAdapter;
import com.rallevel.xdd.ui.fragments.XDDHomeFragment;
import com.rallevel.xdd.ui.fragments.XDDHomeImgFragement;
import com.rallevel.xdd.ui.fragments.XDDHomeTextFragement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Start;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The cast assumes the main pager's adapter is a MainVPAdapter whose item 0 is the home
     * fragment; any other tab order makes this throw ClassCastException.
     */
    static XDDHomeFragment home(MainActivity main) {
        return (XDDHomeFragment) ((MainVPAdapter) main.mViewPager.getAdapter()).getItem(0);
    }

    /**
     * Goes one pager deeper: the home fragment has its own MainVPAdapter, where item 0 is the
     * image-joke tab and item 1, used by the text tests below, is the text tab.
     */
    static XDDHomeImgFragement img(MainActivity main) {
        return (XDDHomeImgFragement) ((MainVPAdapter) home(main).mViewPager.getAdapter()).getItem(0);
    }

    /** Scrolls the list to row i and returns its view. */
    static View row(RecyclerView list, int i) {
        // scrollToPosition only requests a layout; the idle lets that layout run, so
        // findViewByPosition sees the bound row.
        list.scrollToPosition(i);
        Start.idle();
        // Yields null if the row was still not laid out, and a caller clicking it then fails with
        // NullPointerException.
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** Taps the entry of a banner strip (HomeXDDBannerAdapter) with this id. */
    static void tap(RecyclerView strip, int id) {
        // Zeroes the static time that the click path keeps, so this tap is handled even when
        // another tap came moments earlier in the same test.
        DimenUtils.lastAllowedTime = 0;
        // Row positions follow HomeXDDBannerAdapter.IDS, so the index of the matching id is the
        // row to click. An id missing from IDS clicks nothing, and a repeated id clicks each of
        // its rows.
        for (int i = 0; i < HomeXDDBannerAdapter.IDS.length; i++) {
            if (HomeXDDBannerAdapter.IDS[i] == id) {
                row(strip, i).performClick();
            }
        }
        // Every tap waits out the ad timing, so callers can assert on coins, counts and started
        // screens right after it.
        waitAds();
    }

    /** Lets the ad stand-in load, show and close what was asked for. */
    static void waitAds() {
        // Moves the main looper's clock two seconds forward, which runs every delayed message
        // falling due in that span and not only those already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static int coins() {
        // Blocks for the first emission of the current user, fetched by the session token; tests
        // compare this balance before and after a tap to see what was booked.
        return RetrofitClient.getInstance().getServiceUser(TokenHolder.token).blockingFirst().getData().getUser().getTreasureA();
    }

    static int count(String act) {
        // Blocks on the count the server holds for one act code, so assertions see what the app
        // booked and not only what it showed.
        return RetrofitClient.getInstance().getBaseCount(act).blockingFirst().getData().getAct_count();
    }

    static String ids(List<ExchangeItem> rows) {
        StringBuilder out = new StringBuilder();
        for (ExchangeItem row : rows) {
            // Jokes print their id and every other row prints "ad"; a page of jokes 1 to 9 with an
            // ad after the first reads "1 ad 2 3 4 5 6 7 8 9".
            out.append(row instanceof XddHomeXHBean.Joke ? String.valueOf(((XddHomeXHBean.Joke) row).getId()) : "ad").append(' ');
        }
        // trim drops the trailing space; an empty list gives an empty string.
        return out.toString().trim();
    }

    static Intent started() {
        // Pops the next activity start recorded on the shadow application; each call consumes one
        // and returns null once none is left.
        return shadowOf(Start.app()).getNextStartedActivity();
    }

    @Test
    public void theFirstPageOfJokesShowsAfterTheStart() throws Exception {
        XDDHomeImgFragement img = img(Start.main());
        // Page one holds jokes 1 to 9, with a feed ad in the second row.
        assertEquals("1 ad 2 3 4 5 6 7 8 9", ids(img.items));
        View first = row(img.mRecyclerView, 0);
        assertEquals(((XddHomeXHBean.Joke) img.items.get(0)).getText(), ((TextView) first.findViewById(R.id.tv_joke_text)).getText());
        assertEquals("12", ((TextView) first.findViewById(R.id.tv_joke_praise)).getText().toString());
        // Joke 1 carries no image, so its image view is gone, while row 2 (joke 2, after the ad)
        // shows one.
        assertEquals(View.GONE, first.findViewById(R.id.iv_joke_image).getVisibility());
        assertEquals(View.VISIBLE, row(img.mRecyclerView, 2).findViewById(R.id.iv_joke_image).getVisibility());
    }

    @Test
    public void moreIsAppendedUntilTheLastPageAndRefreshWrapsAround() throws Exception {
        XDDHomeImgFragement img = img(Start.main());
        // A scroll far past the end reaches the bottom and loads page two, which brings its own ad
        // before joke 10.
        img.mRecyclerView.scrollBy(0, 100000);
        Start.idle();
        assertEquals("1 ad 2 3 4 5 6 7 8 9 ad 10 11 12 13 14 15 16 17", ids(img.items));
        // At the last page, no more is asked for.
        img.mRecyclerView.scrollBy(0, 100000);
        Start.idle();
        assertEquals("1 ad 2 3 4 5 6 7 8 9 ad 10 11 12 13 14 15 16 17", ids(img.items));
        // currentPage is still 2 after the second scroll, showing the last page was not asked for
        // again.
        assertEquals(2, img.currentPage);

        img.refreshLayout.autoRefresh();
        // Three seconds cover the refresh layout's animation before its refresh callback reaches
        // the fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("1 ad 2 3 4 5 6 7 8 9", ids(img.items));

        DimenUtils.lastAllowedTime = 0;
        // The float refresh button moves forward instead: from page one it replaces the whole list
        // with page two, keeping no page-one rows.
        img.mFRefresh.performClick();
        Start.idle();
        assertEquals("10 ad 11 12 13 14 15 16 17", ids(img.items));
        // The button spins while refreshing; 720 degrees, two full turns, is where this tap leaves
        // it.
        assertEquals(720f, img.mFRefresh.getRotation(), 0f);
    }

    /** A pull, up or down, on the text tab; the refresh layout's animation is let run. */
    static void pull(XDDHomeTextFragement text, boolean up) {
        // autoLoadMore and autoRefresh start the layout's own animation, which reaches the
        // fragment's load callback only once the looper clock has moved.
        if (up) {
            text.refreshLayout.autoLoadMore();
        } else {
            text.refreshLayout.autoRefresh();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void pullUpsLoadTheNextPagesAndAPullDownStillRefreshes() throws Exception {
        XDDHomeFragment home = home(Start.main());
        // The text fragment is fetched from the inner pager after its radio button has switched to
        // it.
        home.rbText.performClick();
        Start.idle();
        XDDHomeTextFragement text = (XDDHomeTextFragement) ((MainVPAdapter) home.mViewPager.getAdapter()).getItem(1);
        pull(text, true);
        // Text rows begin with two ads, and jokes 2 and 6 never appear; the first pull up appends
        // page two, jokes 10 to 16.
        assertEquals("ad ad 1 3 4 5 7 8 9 10 11 12 13 14 15 16", ids(text.items));
        pull(text, true);
        // The second pull up adds only joke 17, the last one.
        assertEquals("ad ad 1 3 4 5 7 8 9 10 11 12 13 14 15 16 17", ids(text.items));
        // After the last page a pull-down goes back to the first.
        pull(text, false);
        assertEquals("ad 1 3 4 5 7 8 9", ids(text.items));
    }

    @Test
    public void thePageIsRememberedAcrossStopAndStart() throws Exception {
        MainActivity main = Start.main();
        // Moves to page two before the screen stops.
        img(main).mFRefresh.performClick();
        Start.idle();
        // Only pause and stop, no destroy; the next Start.main() must still find page two, so the
        // page number outlives the stop.
        Start.controller(main).pause().stop();
        assertEquals("10 ad 11 12 13 14 15 16 17", ids(img(Start.main()).items));
    }

    @Test
    public void theToggleSwitchesToTheTextJokes() throws Exception {
        XDDHomeFragment home = home(Start.main());
        ShadowToast.reset();
        home.rbText.performClick();
        Start.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, home.mViewPager.getCurrentItem());
        // The checked button takes the selected colour and the other one turns white.
        assertEquals(home.getResources().getColor(R.color.home_item_cb_selected), home.rbText.getCurrentTextColor());
        assertEquals(home.getResources().getColor(R.color.white), home.rbImage.getCurrentTextColor());
        XDDHomeTextFragement text = (XDDHomeTextFragement) ((MainVPAdapter) home.mViewPager.getAdapter()).getItem(1);
        // The banner row, then the jokes without an image only.
        assertEquals("ad ad 1 3 4 5 7 8 9", ids(text.items));

        // Going the other way, through the pager, must check the image button too, so toggle and
        // pager stay in step in both directions.
        home.mViewPager.setCurrentItem(0);
        assertTrue(home.rbImage.isChecked());
    }

    @Test
    public void theBannerStripPlaysTheDailyVideoOpensTheGamesAndSharesTheApp() throws Exception {
        MainActivity main = Start.main();
        // The strip is the first child of the banner container: a RecyclerView whose rows are the
        // entries tapped below.
        RecyclerView strip = (RecyclerView) img(main).mHomeBannerRecyclerView.getChildAt(0);
        int coins = coins();
        tap(strip, R.id.tv_see_ad);
        // The daily video books 100 coins and one count under act 12.
        assertEquals(coins + 100, coins());
        assertEquals(1, count("12"));

        // Entries and expected screens pair by index; the sign entry opens the egg game.
        int[] entries = {R.id.layout_game_1, R.id.layout_game_2, R.id.tv_sign, R.id.layout_game_3};
        Class<?>[] games = {GameCaiActivity.class, GameCircleActivity.class, GameSmashEggActivity.class, GameTreeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(strip, entries[i]);
            // started() consumes one start per tap, so each pass sees only its own game.
            assertEquals(games[i].getName(), started().getComponent().getClassName());
        }

        tap(strip, R.id.tv_share);
        // The share entry only records a pending share of origin 1 on the main screen.
        assertEquals(1, main.pendingShare.getOrigin());
    }

    @Test
    public void theChestGivesTheDaysCoinsAndAGiftOnDayThree() throws Exception {
        RecyclerView strip = (RecyclerView) img(Start.main()).mHomeBannerRecyclerView.getChildAt(0);
        // Day 1: 19 coins, booked as the day's sign-in (act 13), then the video to double them.
        int coins = coins();
        tap(strip, R.id.layout_record);
        // 19 coins for the day plus 19 more from the doubling video make the 38 that the dialog
        // title shows.
        assertEquals(coins + 19 + 19, coins());
        assertEquals(1, count("13"));
        assertEquals("+38", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        // Signed in today: on the next start the chest is shut.
        strip = (RecyclerView) img(Start.main()).mHomeBannerRecyclerView.getChildAt(0);
        assertFalse(TreasureState.getInstance().isActive());

        // A third day in a row.
        TreasureState.getInstance().setActive(true);
        // Setting the state by hand reopens the chest with the stored value 3. Start.text then
        // looks for "+188" anywhere in the dialog's view tree.
        TreasureState.getInstance().setCoins(3);
        tap(strip, R.id.layout_record);
        assertNotNull(Start.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "+188"));
    }

    @Test
    public void theFloatButtonPlaysItsVideoThenOffersTheGames() throws Exception {
        // A daily video seen today: on the next start the button asks for its own video first.
        tap((RecyclerView) img(Start.main()).mHomeBannerRecyclerView.getChildAt(0), R.id.tv_see_ad);
        MainActivity main = Start.main();
        XDDHomeFragment home = home(main);
        assertEquals(View.VISIBLE, home.floatButton.getVisibility());
        assertFalse(home.mvChecked);
        int coins = coins();

        DimenUtils.lastAllowedTime = 0;
        // The first tap plays the button's video and sets mvChecked. Its coins are booked as the
        // day's video, so act 12 now counts 2.
        home.floatButton.performClick();
        waitAds();
        assertTrue(home.mvChecked);
        // The video is the day's video: booked with its 100 coins.
        assertEquals(coins + 100, coins());
        assertEquals(2, count("12"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Start.text(dialog, "+100"));
        // Picks a game from the reward dialog by its label.
        Start.text(dialog, "砸金蛋赚钱").performClick();
        assertEquals(GameSmashEggActivity.class.getName(), started().getComponent().getClassName());

        Start.idle();
        // With mvChecked already true and GameCaiActivity.firstLaunch false, a tap starts the
        // splash ad with advertId "9" and pid 26 instead of a game.
        GameCaiActivity.firstLaunch = false;
        home.floatButton.performClick();
        Intent splash = started();
        assertEquals(AdvertSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("9", splash.getStringExtra("advertId"));
        assertEquals(26, splash.getIntExtra("pid", 0));

        Start.idle();
        // With firstLaunch true, the same tap opens GameCaiActivity directly.
        GameCaiActivity.firstLaunch = true;
        home.floatButton.performClick();
        assertEquals(GameCaiActivity.class.getName(), started().getComponent().getClassName());
        // firstLaunch is static, so it is set back to false for the tests that follow.
        GameCaiActivity.firstLaunch = false;
    }

    @Test
    public void aVideoThatClosesWithinASecondOfATapStillGivesItsResult() throws Exception {
        tap((RecyclerView) img(Start.main()).mHomeBannerRecyclerView.getChildAt(0), R.id.tv_see_ad);
        MainActivity main = Start.main();
        XDDHomeFragment home = home(main);
        int coins = coins();
        // The refresh button's tap, then at once the float button's video (the stand-in's ends at once).
        img(main).mFRefresh.performClick();
        Start.idle();
        home.floatButton.performClick();
        waitAds();
        assertTrue(home.mvChecked);
        assertEquals(coins + 100, coins());
    }

    @Test
    public void closingTheBannerAdsAmongTheHomeRowsTakesOutTheAdsOnly() throws Exception {
        Start.main();
        // The home presenter's own list, separate from the image tab's list: banner ads sit after
        // jokes 2 and 3.
        List<ExchangeItem> rows = home(Start.main()).presenter.getList();
        assertEquals("1 2 ad 3 ad 4 5 6 7 8 9", ids(rows));
        // Iterates a copy, because each close removes its ad from rows, and removing during a
        // for-each over the same list would throw ConcurrentModificationException.
        for (ExchangeItem row : new ArrayList<>(rows)) {
            if (row instanceof HomeOtherAdvertHolder) {
                // The ad's close mark.
                ((ViewGroup) ((HomeOtherAdvertHolder) row).view).getChildAt(1).performClick();
            }
        }
        // The same list object is checked, so closing changes the presenter's list in place.
        assertEquals("1 2 3 4 5 6 7 8 9", ids(rows));
    }

    @Test
    public void aFeedAdComesAmongTheRowsAndItsClickIsReportedOnce() throws Exception {
        XDDHomeImgFragement img = img(Start.main());
        // Row 1 of page one is a feed-ad holder.
        assertTrue(img.items.get(1) instanceof HomeFRXAdvertHolder);
        View ad = row(img.mRecyclerView, 1);
        ad.performClick();
        Start.idle();
        ad.performClick();
        Start.idle();
        // Two clicks, each followed by an idle, still book a single AdvRecord.
        assertEquals(1, count("AdvRecord"));
    }
}
