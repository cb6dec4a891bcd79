package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core.base.auth.TokenHolder;
import app.model.TreasureState;
import app.network.api.RetrofitClient;

import com.rallevel.model.bean.AllStoryBean;
import com.rallevel.model.bean.BaseCountBean;
import com.rallevel.model.bean.ExChangerMoneyBean;
import com.rallevel.model.bean.GameCaiBean;
import com.rallevel.model.bean.HttpResult;
import com.rallevel.model.bean.LabelInfo;
import com.rallevel.model.bean.MoneyBean;
import com.rallevel.model.bean.MyAdvertBean;
import com.rallevel.model.bean.StoryInfo;
import com.rallevel.model.bean.WeServiceUserBean;
import com.rallevel.model.bean.WxLoginBackBean;
import com.rallevel.model.bean.WxRefreshTokenBean;
import com.rallevel.model.bean.WxUserInfo;
import com.rallevel.model.bean.XddHomeXHBean;
import com.rallevel.model.bean.XddRecord;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's calls to its backend, through RetrofitClient as the presenters make them, against the
 * backend stand-in (started by TestBackend); each test reads the answers the way the app's
 * callbacks and screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {
    RetrofitClient client;

    /** A new device gets its session token, as TokenCallback stores it. */
    @Before
    public void signIn() {
        client = RetrofitClient.getInstance();
        TreasureState.openId = null;
        TokenHolder.token = client.getToken(UUID.randomUUID().toString(), null).blockingFirst().getData().getToken();
    }

    XddRecord.UserBean record(String coins, String act) {
        HttpResult<XddRecord> result = client.commonRecord(coins, act, "", "", false).blockingFirst();
        assertEquals(result.getMsg(), 200, result.getStatusCode());
        return result.getData().getUser();
    }

    @Test
    public void commonRecordCreditsTheActAndIsRefusedPastTheDaysLimit() {
        assertEquals(15, record("15", "10").getTreasureA());

        HttpResult<XddRecord> again = client.commonRecord("15", "10", "", "", false).blockingFirst();
        assertNotEquals(200, again.getStatusCode());
        assertFalse(again.getMsg().isEmpty());
        WeServiceUserBean.UserBean user = client.getServiceUser(TokenHolder.token).blockingFirst().getData().getUser();
        assertEquals(15, user.getTreasureA());
    }

    @Test
    public void baseCountTellsTodaysActsAgainstTheLimit() {
        record("100", "12");
        BaseCountBean count = client.getBaseCount("12").blockingFirst().getData();
        assertEquals(1, count.getAct_count());
        assertEquals(10, count.getLimit_count());
    }

    @Test
    public void exchangeTurnsBeansIntoMoneyAndWithdrawalIsRefusedPastTheBalance() {
        record("25000", "11");
        ExChangerMoneyBean.UserBean exchanged = client.getExchangeMoney("20000").blockingFirst().getData().getUser();
        assertEquals(2, exchanged.getTreasureB());
        assertEquals(5000, exchanged.getTreasureA());
        assertNotEquals(200, client.getExchangeMoney("10000").blockingFirst().getStatusCode());

        HttpResult<MoneyBean> refused = client.getMoney("3").blockingFirst();
        assertNotEquals(200, refused.getStatusCode());
        assertFalse(refused.getMsg().isEmpty());
        assertEquals(0, client.getMoney("2").blockingFirst().getData().getTreasureB());
    }

    @Test
    public void aDeviceKeepsOneUserAndToken() {
        String device = UUID.randomUUID().toString();
        int id = client.initUser(device, "1", "1", null).blockingFirst().getData().getId();
        String token = client.getToken(device, null).blockingFirst().getData().getToken();
        assertEquals(token, client.getToken(device, null).blockingFirst().getData().getToken());
        assertNotEquals(token, TokenHolder.token);

        HttpResult<WeServiceUserBean> user = client.getServiceUser(token).blockingFirst();
        assertEquals(id, user.getData().getUser().getId());
        assertEquals(0, user.getData().getUser().getTreasureB());
        assertNotEquals(200, client.getServiceUser("unknown").blockingFirst().getStatusCode());
    }

    @Test
    public void contentComesInPages() {
        XddHomeXHBean first = client.getHomeXH("1", "9", "1").blockingFirst().getData();
        assertEquals(2, first.getPageCount());
        assertEquals(9, first.getList().size());
        assertFalse(first.getList().get(0).getText().isEmpty());
        assertTrue(client.getHomeXH("3", "9", "1").blockingFirst().getData().getList().isEmpty());

        GameCaiBean.Idiom idiom = client.getGameCai(2, 3).blockingFirst().getData().getList().get(0);
        assertEquals(4, idiom.getOptions().size());
        assertTrue(idiom.getOptions().contains(idiom.getAnswer()));

        AllStoryBean.Tag tag = client.getAllStory().blockingFirst().getList().get(0);
        LabelInfo stories = client.getLabelInfo(tag.getId(), 1, 10).blockingFirst();
        StoryInfo story = client.getStoryInfo(stories.getList().get(0).getId()).blockingFirst();
        assertEquals(stories.getList().get(0).getTitle(), story.getTitle());
        assertFalse(story.getContent().isEmpty());
        assertFalse(client.getSubjectsB().blockingFirst().getData().isEmpty());
    }

    @Test
    public void adMapCoversTheAdIdsTheAppLoads() {
        Map<String, String> idMap = new HashMap<>();
        for (MyAdvertBean advert : client.getMyAdverts().blockingFirst().getData()) {
            idMap.put(String.valueOf(advert.getId()), advert.getAdv_key());
        }
        for (String id : new String[] {"2", "3", "4", "5", "7", "8", "9", "10", "11", "12", "13", "19", "20", "21", "23", "24", "25", "27", "33", "35"}) {
            assertNotNull(id, idMap.get(id));
        }
    }

    @Test
    public void weChatSignInGivesAnOpenIdThatRefreshesAndBindsToTheUser() {
        WxLoginBackBean login = client.wxLogin("appid", "secret", "code-" + UUID.randomUUID()).blockingFirst();
        assertEquals(0, login.getErrcode());
        assertNotNull(login.getOpenid());

        WxRefreshTokenBean refreshed = client.wxRefreshToken("appid", login.getRefresh_token(), "refresh_token").blockingFirst();
        assertEquals(refreshed.getErrmsg(), 0, refreshed.getErrcode());
        assertEquals(login.getOpenid(), refreshed.getOpenid());

        WxUserInfo info = client.getWxUserInfo(refreshed.getAccess_token(), refreshed.getOpenid(), TokenHolder.token).blockingFirst();
        assertEquals(login.getOpenid(), info.getOpenid());
        assertFalse(info.getNickname().isEmpty());
        assertNull(client.wxLogin("appid", "secret", "").blockingFirst().getOpenid());

        TreasureState.openId = login.getOpenid();
        assertEquals(login.getOpenid(), record("", "9").getOpenId());
    }
}
