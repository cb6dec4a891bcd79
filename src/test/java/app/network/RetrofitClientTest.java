/*
 * Checks the app's Retrofit client against the local backend. Each test gets a fresh device token
 * first, then sends real requests, blocks on each observable and reads the parsed reply beans.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.core.base.auth.TokenHolder;
import app.model.TreasureState;
import app.network.api.RetrofitClient;

import com.rallevel.model.bean.HttpResult;
import com.rallevel.model.bean.XddHomeXHBean;
import com.rallevel.model.bean.XddRecord;

import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * RetrofitClient against the backend stand-in (started by TestBackend): it sends what its callers
 * give it, and the answers parse into the beans that the app's callbacks and screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {
    RetrofitClient client;

    /** A new device gets its session token, as TokenCallback stores it. */
    @Before
    public void signIn() {
        client = RetrofitClient.getInstance();
        // A random device id makes every test a new user, so its counts and balances start from
        // nothing.
        TokenHolder.token = client.getToken(UUID.randomUUID().toString(), null).blockingFirst().getData().getToken();
    }

    @Test
    public void aRecordCarriesItsCoinsActAndOpenIdAndTheUserComesBack() {
        String openId = "open-" + UUID.randomUUID();
        // The openId is set only around the record call and cleared right after, so it doesn't
        // leak into other tests.
        TreasureState.openId = openId;
        HttpResult<XddRecord> result = client.commonRecord("15", "10", "", "", false).blockingFirst();
        TreasureState.openId = null;
        // If the status isn't 200, the reply's message is shown as the failure text.
        assertEquals(result.getMsg(), 200, result.getStatusCode());
        XddRecord.UserBean user = result.getData().getUser();
        assertEquals(15, user.getTreasureA());
        assertEquals(openId, user.getOpenId());
        // Only the booked act's count moves; a different act stays at 0.
        assertEquals(1, client.getBaseCount("10").blockingFirst().getData().getAct_count());
        assertEquals(0, client.getBaseCount("12").blockingFirst().getData().getAct_count());
        assertEquals(15, client.getServiceUser(TokenHolder.token).blockingFirst().getData().getUser().getTreasureA());
    }

    @Test
    public void jokesAreAskedForByPageSizeAndType() {
        // Page 2 with a size of 5 is expected to begin at id 6.
        List<XddHomeXHBean.Joke> page = client.getHomeXH("2", "5", "1").blockingFirst().getData().getList();
        assertEquals(5, page.size());
        assertEquals(6, page.get(0).getId());
        // Jokes of type 0 carry no image url.
        for (XddHomeXHBean.Joke joke : client.getHomeXH("1", "9", "0").blockingFirst().getData().getList()) {
            assertNull(joke.getImg_url());
        }
    }
}
