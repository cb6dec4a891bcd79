package app.network.api;

import android.content.Context;

import app.unlock.account.TokenHolder;
import app.unlock.api.interceptor.HeaderInterceptor;
import app.unlock.api.interceptor.RetryInterceptor;
import app.model.TreasureState;
import app.unlock.util.Logger;

import c.a.m;

import com.rallevel.baselib.myapplication.App;
import com.rallevel.model.bean.AdvertClickBean;
import com.rallevel.model.bean.AllStoryBean;
import com.rallevel.model.bean.AppLightorRestart;
import com.rallevel.model.bean.BaseCountBean;
import com.rallevel.model.bean.ContinuityBean;
import com.rallevel.model.bean.EveryDayMvUserBean;
import com.rallevel.model.bean.ExChangerMoneyBean;
import com.rallevel.model.bean.GameCaiBean;
import com.rallevel.model.bean.GameIdiomFailedRecordBean;
import com.rallevel.model.bean.HttpResult;
import com.rallevel.model.bean.InitUserBean;
import com.rallevel.model.bean.LabelInfo;
import com.rallevel.model.bean.LoginCallBackBean;
import com.rallevel.model.bean.MoneyBean;
import com.rallevel.model.bean.MyAdvertBean;
import com.rallevel.model.bean.RedBaoDoubleBean;
import com.rallevel.model.bean.SpekStoryisFinish;
import com.rallevel.model.bean.SplashBean;
import com.rallevel.model.bean.StoryInfo;
import com.rallevel.model.bean.StoryLieBiaoBean;
import com.rallevel.model.bean.StoryTable;
import com.rallevel.model.bean.SubjectInfo;
import com.rallevel.model.bean.SubjectTable;
import com.rallevel.model.bean.TokenBean;
import com.rallevel.model.bean.UpdateBean;
import com.rallevel.model.bean.WeServiceUserBean;
import com.rallevel.model.bean.WxLoginBackBean;
import com.rallevel.model.bean.WxRefreshTokenBean;
import com.rallevel.model.bean.WxUserInfo;
import com.rallevel.model.bean.XddHomeXHBean;
import com.rallevel.model.bean.XddRecord;
import com.google.gson.JsonObject;

import d.G;
import d.J;
import d.Q;
import d.f_2;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例封装
 */
public class RetrofitClient {
    /**
     * Static and shared by all instances. Set by the first constructor call and reused afterwards.
     */
    public static Retrofit mainRetrofit;
    public static Retrofit gameRetrofit;
    public static Retrofit logRetrofit;
    public static Retrofit adRetrofit;
    public static Retrofit loginRetrofit;
    public static RetrofitClient instance;
    /**
     * Must be set through init before the first getInstance, because the header interceptor is
     * given this context when the clients are built.
     */
    public static Context appContext;
    public ApiService api;
    public ApiService userApi;
    public ApiService wxApi;
    public ApiService advertApi;
    public ApiService logApi;

    /**
     * Later calls replace the stored context but not the one held by clients that were already
     * built.
     */
    public static void init(Context context) {
        appContext = context;
    }

    public RetrofitClient() {
        // Only the call that finds mainRetrofit null builds the clients and fills the ApiService
        // fields of this object.
        if (mainRetrofit == null) {
            // 公共 OkHttp 客户端
            J.a_2 builder = new J.a_2();
            // All three timeout setters get ApiConfig.TIMEOUT seconds. The log and ad clients
            // repeat the same values.
            builder.a(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            builder.c(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            builder.b(ApiConfig.TIMEOUT, TimeUnit.SECONDS);

            // Response cache of 10 * 1024 * 1024 = 10,485,760 bytes in the httpcaches folder under
            // the cache directory. Only this shared client has a cache.
            File cacheDirectory = new File(ApiConfig.APP_CONTEXT.getCacheDir(), "httpcaches");
            f_2 cache = new f_2(cacheDirectory, 10 * 1024 * 1024);
            builder.a(cache);

            // 日志拦截器
            d.a.a_2 loggingInterceptor = new d.a.a_2();
            // BODY level logs full request and response bodies. The same interceptor instance is
            // reused by all three clients.
            loggingInterceptor.a(d.a.a_2.a_3.BODY);
            builder.a(loggingInterceptor);

            // Header 拦截器
            builder.a(new HeaderInterceptor(appContext));

            // Interceptors are added in this order: logging, header, retry. The header interceptor
            // is only on this client.
            builder.a(new RetryInterceptor(3, ApiConfig.TIMEOUT));
            // 构建 OkHttp 实例
            J okHttpClient = builder.a();

            // 创建 Retrofit 实例
            mainRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.MAIN_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();

            // The main, game and login Retrofits share one OkHttp client, and with it the cache
            // and headers.
            gameRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.GAME_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();

            loginRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.LOGIN_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();

            // This client serves logRetrofit. It has no cache and no header interceptor.
            J.a_2 loginBuilder = new J.a_2();
            loginBuilder.a(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            loginBuilder.c(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            loginBuilder.b(ApiConfig.TIMEOUT, TimeUnit.SECONDS);

            loginBuilder.a(loggingInterceptor);
            loginBuilder.a(new RetryInterceptor(3, ApiConfig.TIMEOUT));
            // 构建 OkHttp 实例
            J client = loginBuilder.a();

            logRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.LOG_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();

            // Ad client: same timeouts, logging and retry, also without a cache or headers.
            J.a_2 adBuilder = new J.a_2();
            adBuilder.a(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            adBuilder.c(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            adBuilder.b(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            adBuilder.a(loggingInterceptor);
            adBuilder.a(new RetryInterceptor(3, ApiConfig.TIMEOUT));
            // 构建 OkHttp 实例
            J adOkhttpClient = adBuilder.a();

            adRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.AD_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(adOkhttpClient)
                    .build();

            // Service-to-host binding: api uses MAIN_URL, userApi uses GAME_URL, wxApi uses
            // LOG_URL, advertApi uses LOGIN_URL, and logApi uses AD_URL.
            api = mainRetrofit.create(ApiService.class);

            userApi = gameRetrofit.create(ApiService.class);

            wxApi = logRetrofit.create(ApiService.class);

            advertApi = loginRetrofit.create(ApiService.class);

            logApi = adRetrofit.create(ApiService.class);

        }
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public m<HttpResult<JsonObject>> sendSms(String phone) {

        // A JSONException is only printed. The request still goes out with whatever fields were
        // set before it.
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every JSON body is sent with the application/json media type.
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        // Sent through api to MAIN_URL, with no session token in the body.
        return api.sendVerifyCode(jsonObject_body);
    }


    //用户登录
    public m<HttpResult<LoginCallBackBean>> loginByPhone(String phone, String code) {

        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return api.quickLogin(jsonObject_body);
    }


    public m<HttpResult<UpdateBean>> checkUpdate() {
        // userApi, so this request goes to GAME_URL.
        return userApi.checkUpdate();
    }


    /**
     * This body carries rand_treB, while the other reward calls carry rand_treA.
     */
    public m<HttpResult<MoneyBean>> getMoney(String randTreB) {
        JSONObject json = new JSONObject();
        try {
            // org.json removes a key that is put with a null value, so a null token leaves "token"
            // out of the body. The same holds for every body below that reads TokenHolder.token.
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
            json.put("rand_treB", randTreB);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.exchangeMoney(jsonObject_body);
    }


    public m<HttpResult<RedBaoDoubleBean>> getRedBaoA(String randTreA) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
            json.put("rand_treA", randTreA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.recordReward(jsonObject_body);
    }


    public m<SplashBean> getSplash() {
        return api.getSplashImage();
    }


    /**
     * Sends only the session token.
     */
    public m<HttpResult<ContinuityBean>> getContinuity() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.recordContinuity(jsonObject_body);
    }


    public m<AllStoryBean> getAllStory() {
        return api.getStoryClassification();
    }

    public m<HttpResult<List<SubjectTable>>> getSubjects() {
        return api.getSeries();
    }

    public m<HttpResult<List<StoryTable>>> getStories() {
        return api.getRecommendedStories();
    }

    public m<HttpResult<List<SubjectTable>>> getSubjectsB() {
        return api.getRecommendedSubjects();
    }

    public m<HttpResult<List<SubjectTable>>> getSubjectsC() {
        return api.getSubjects();
    }


    public m<HttpResult<StoryLieBiaoBean>> getStoryList() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.recordStoryList(jsonObject_body);
    }

    public m<HttpResult<SpekStoryisFinish>> getSpekFinish() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.recordTaleTelling(jsonObject_body);
    }

    public m<HttpResult<GameIdiomFailedRecordBean>> getIdiomFailedRecord() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.recordUnlock(jsonObject_body);
    }

    /**
     * Paging values go to MAIN_URL as call arguments, not in a JSON body.
     */
    public m<HttpResult<String>> getQuestionList(int pageNum, int pageSize) {
        return api.getApplyRecords(pageNum, pageSize);
    }

    /**
     * wxApi is bound to LOG_URL.
     */
    public m<WxRefreshTokenBean> wxRefreshToken(String appId, String refreshToken, String grantType) {
        return wxApi.refreshWxToken(appId, refreshToken, grantType);
    }

    public m<HttpResult<ExChangerMoneyBean>> getExchangeMoney(String randTreA) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
            json.put("rand_treA", randTreA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.exchangeTreasure(jsonObject_body);
    }

    public m<HttpResult<String>> getNoticeList(int pageNum, int pageSize, String filter) {
        return api.reportUv(pageNum, pageSize, filter);
    }

    /**
     * Uses the caller's token, not TokenHolder.token.
     */
    public m<HttpResult<WeServiceUserBean>> getServiceUser(String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());

        return userApi.getUser(jsonObject_body);
    }

    public m<StoryInfo> getStoryInfo(int tag) {
        return api.getStory(tag);
    }

    /**
     * Same body as getRedBaoA, but sent to recordRewardDouble.
     */
    public m<HttpResult<RedBaoDoubleBean>> getRedBaoB(String randTreA) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
            json.put("rand_treA", randTreA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.recordRewardDouble(jsonObject_body);
    }


    public m<LabelInfo> getLabelInfo(int outLineId, int pageNum, int pageSize) {
        return api.getTagStories(outLineId, pageNum, pageSize);
    }


    public m<HttpResult<AppLightorRestart>> getLightorRestart() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.recordAppLighten(jsonObject_body);
    }

    /**
     * Same body as getLightorRestart, but sent to recordAppRouse.
     */
    public m<HttpResult<AppLightorRestart>> getRestartB() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.recordAppRouse(jsonObject_body);
    }


    public m<WxLoginBackBean> wxLogin(String appId, String secret, String code) {
        // The grant type is fixed to authorization_code. Only appId, secret and code vary.
        return wxApi.getWxAccessToken(appId, secret, code, "authorization_code");
    }


    public m<SubjectInfo> getSubjectInfo(int subjectTitleId, int pageNum, int pageSize) {
        return api.getSubjectStories(subjectTitleId, pageNum, pageSize);
    }

    public m<HttpResult<EveryDayMvUserBean>> getEveryDayMv() {
        JSONObject json = new JSONObject();
        try {
            Logger.log("edMovieRecord: " + App.clientVersionId);
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.recordEveryDayMovie(jsonObject_body);
    }

    /**
     * Same body as getSpekFinish, but sent to recordListenStory.
     */
    public m<HttpResult<SpekStoryisFinish>> getSpekFinishB() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.recordListenStory(jsonObject_body);
    }

    /**
     * Takes clientVersionId and relCode as arguments instead of reading the App fields. All four
     * values are logged before sending.
     */
    public m<HttpResult<InitUserBean>> initUser(String mCachedDeviceName, String clientVersionId, String relCode, String mOpenid) {

        JSONObject json = new JSONObject();

        Logger.log("devNum: " + mCachedDeviceName + "   clientVersionId: " + clientVersionId + "   relCode: " + relCode + "  openId: " + mOpenid);
        try {
            json.put("devNum", mCachedDeviceName);
            json.put("clientVersionId", clientVersionId);
            json.put("relCode", relCode);
            json.put("openId", mOpenid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.recordAppOpen(jsonObject_body);
    }

    public m<HttpResult<GameCaiBean>> getGameCai(int pageNum, int pageSize) {
        return userApi.getIdiomStore(pageNum, pageSize);
    }

    public m<WxUserInfo> getWxUserInfo(String accessToken, String openid, String token) {
        return wxApi.getWxUserInfo(accessToken, openid, token);
    }

    public m<HttpResult<BaseCountBean>> getBaseCount(String baseId) {
        // String.valueOf on a null baseId yields the text "null". That request goes to LOGIN_URL
        // through advertApi.
        return advertApi.getActCount(String.valueOf(baseId), TokenHolder.token);
    }

    public m<HttpResult<AdvertClickBean>> clickAdvert(String advertId) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
            json.put("advInfoId", advertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.recordAdvClick(jsonObject_body);
    }


    /**
     * Sends no session token, only relCode and codeName.
     */
    public m<HttpResult<List<MyAdvertBean>>> getMyAdverts() {
        JSONObject json = new JSONObject();
        try {
            json.put("relCode", App.relCode);
            json.put("codeName", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.getAdverts(jsonObject_body);
    }

    /**
     * Identifies the device by devNum and openId only. No session token is sent.
     */
    public m<HttpResult<TokenBean>> getToken(String mCachedDeviceName, String mOpenid) {
        JSONObject json = new JSONObject();

        try {

            json.put("devNum", mCachedDeviceName);
            json.put("openId", mOpenid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return userApi.getToken(jsonObject_body);
    }

    /**
     * Sent through advertApi to LOGIN_URL, with token and cityCd as call arguments.
     */
    public m<HttpResult<XddHomeXHBean>> getHomeXH(String token, String cityCd, String filter) {
        return advertApi.getJokes(token, cityCd);
    }

    /**
     * Sent through advertApi to LOGIN_URL. xdCoinCount goes out as rand_treA, and xdType as the
     * boolean jokeDeIn.
     */
    public m<HttpResult<XddRecord>> commonRecord(String xdCoinCount, String adId, String titleId, String categoryId, boolean xdType) {

        JSONObject json = new JSONObject();
        try {

            json.put("actNdId", adId);
            json.put("token", TokenHolder.token);
            json.put("devNum", TreasureState.getInstance().getName());
            json.put("openId", TreasureState.openId);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
            json.put("rand_treA", xdCoinCount);
            json.put("jokeId", titleId);
            json.put("jokeType", categoryId);
            json.put("jokeDeIn", xdType);
            // log a copy without the session token
            JSONObject logJson = new JSONObject(json.toString());
            logJson.remove("token");
            Logger.log("commonRecord: " + logJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return advertApi.recordCommon(jsonObject_body);
    }

    /**
     * Posts to AD_URL through logApi. clientType is sent as a JSON number.
     */
    public m<HttpResult<String>> uploadLog(int clientType, String logContent) {
        JSONObject json = new JSONObject();
        try {
            json.put("clientType", clientType);
            json.put("log", logContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Q jsonObject_body = Q.create(G.b("application/json"), json.toString());
        return logApi.uploadClientLog(jsonObject_body);
    }

}
