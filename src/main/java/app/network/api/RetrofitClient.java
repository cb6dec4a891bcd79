/*
 * Builds the app's Retrofit stack once and wraps ApiService calls, so callers get RxJava
 * Observables without building request bodies themselves. The first construction creates three
 * OkHttp clients. One has a 10 MiB disk cache and the header interceptor, and the MAIN_URL,
 * GAME_URL and LOGIN_URL Retrofits share it; the other two, for LOG_URL and AD_URL, have neither.
 * Five ApiService proxies are created from those five Retrofits. Each wrapper picks one proxy;
 * those that send a body fill a JSONObject, mostly from the shared statics TokenHolder.token,
 * App.clientVersionId and App.relCode, and post it as JSON. Callers run init first and then reach
 * the client through getInstance.
 */
package app.network.api;

import android.content.Context;

import app.core.base.auth.TokenHolder;
import app.unlock.api.interceptor.HeaderInterceptor;
import app.unlock.api.interceptor.RetryInterceptor;
import app.model.TreasureState;
import app.unlock.util.Logger;

import io.reactivex.Observable;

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

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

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
     * Static and shared by every instance; the constructor's null check on it decides whether the
     * whole stack still has to be built.
     */
    public static Retrofit mainRetrofit;
    /**
     * Built on GAME_URL; its proxy is stored in userApi.
     */
    public static Retrofit gameRetrofit;
    /**
     * Built on LOG_URL; its proxy is stored in wxApi.
     */
    public static Retrofit logRetrofit;
    /**
     * Built on AD_URL; its proxy is stored in logApi.
     */
    public static Retrofit adRetrofit;
    /**
     * Built on LOGIN_URL; its proxy is stored in advertApi.
     */
    public static Retrofit loginRetrofit;
    /**
     * Set lazily by getInstance and reused for the rest of the process.
     */
    public static RetrofitClient instance;
    /**
     * Set by init and read once, when the shared client is built, to hand HeaderInterceptor its
     * context.
     */
    public static Context appContext;
    /**
     * The five proxies are instance fields, filled only by the construction that also builds the
     * Retrofits. A RetrofitClient made later with new keeps them null, so go through getInstance.
     */
    public ApiService api;
    public ApiService userApi;
    public ApiService wxApi;
    public ApiService advertApi;
    public ApiService logApi;

    /**
     * Must run before the first getInstance, because appContext is only read while the client
     * stack is being built.
     */
    public static void init(Context context) {
        appContext = context;
    }

    public RetrofitClient() {
        // Guarded by the static mainRetrofit, so the clients and Retrofits are built only once per
        // process, by the first construction.
        if (mainRetrofit == null) {
            // 公共 OkHttp 客户端
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // ApiConfig.TIMEOUT is taken in seconds and applies separately to connect, write and
            // read, on all three clients.
            builder.connectTimeout(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(ApiConfig.TIMEOUT, TimeUnit.SECONDS);

            // The cache directory comes from ApiConfig.APP_CONTEXT, not from appContext, so that
            // context must also be set by the time this runs.
            File cacheDirectory = new File(ApiConfig.APP_CONTEXT.getCacheDir(), "httpcaches");
            // 10 * 1024 * 1024 = 10,485,760 bytes of HTTP cache. Only the client behind MAIN_URL,
            // GAME_URL and LOGIN_URL gets it.
            Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);
            builder.cache(cache);

            // 日志拦截器
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY logs request and response lines, headers and full bodies. This one interceptor
            // object is also added to the log and ad clients.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Application interceptors run in the order they are added, so logging sees each
            // request before HeaderInterceptor and RetryInterceptor handle it.
            builder.addInterceptor(loggingInterceptor);

            // Header 拦截器
            builder.addInterceptor(new HeaderInterceptor(appContext));

            // All three clients get a RetryInterceptor with these same arguments.
            builder.addInterceptor(new RetryInterceptor(3, ApiConfig.TIMEOUT));
            // 构建 OkHttp 实例
            OkHttpClient okHttpClient = builder.build();

            // 创建 Retrofit 实例
            mainRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.MAIN_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();

            // Shares okHttpClient with mainRetrofit and loginRetrofit, so all three use one
            // connection pool, cache and interceptor chain.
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

            // Second client, with no cache and no HeaderInterceptor; it serves LOG_URL only.
            OkHttpClient.Builder logBuilder = new OkHttpClient.Builder();
            logBuilder.connectTimeout(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            logBuilder.writeTimeout(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            logBuilder.readTimeout(ApiConfig.TIMEOUT, TimeUnit.SECONDS);

            logBuilder.addInterceptor(loggingInterceptor);
            logBuilder.addInterceptor(new RetryInterceptor(3, ApiConfig.TIMEOUT));
            // 构建 OkHttp 实例
            OkHttpClient client = logBuilder.build();

            logRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.LOG_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();

            // Third client, set up the same way as the log client; it serves AD_URL.
            OkHttpClient.Builder adBuilder = new OkHttpClient.Builder();
            adBuilder.connectTimeout(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            adBuilder.writeTimeout(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            adBuilder.readTimeout(ApiConfig.TIMEOUT, TimeUnit.SECONDS);
            adBuilder.addInterceptor(loggingInterceptor);
            adBuilder.addInterceptor(new RetryInterceptor(3, ApiConfig.TIMEOUT));
            // 构建 OkHttp 实例
            OkHttpClient adOkhttpClient = adBuilder.build();

            adRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.AD_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(adOkhttpClient)
                    .build();

            // Proxy-to-Retrofit pairing: api→MAIN_URL, userApi→GAME_URL, wxApi→LOG_URL,
            // advertApi→LOGIN_URL, logApi→AD_URL; callers choose an endpoint's server by the proxy
            // a wrapper uses.
            api = mainRetrofit.create(ApiService.class);

            userApi = gameRetrofit.create(ApiService.class);

            wxApi = logRetrofit.create(ApiService.class);

            advertApi = loginRetrofit.create(ApiService.class);

            logApi = adRetrofit.create(ApiService.class);

        }
    }

    /**
     * Creates the instance on first use. Its constructor then builds the shared stack, so init
     * must already have run.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Observable<HttpResult<JsonObject>> sendSms(String phone) {

        // The body-building methods below all work this way: fields go into a JSONObject; a
        // JSONException is only printed, and the body then goes out with whatever fields were put
        // before it; the text is wrapped as an application/json RequestBody.
        JSONObject json = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so a null phone
            // sends the body {}.
            json.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The media type has no charset, so OkHttp encodes the string as UTF-8 and adds
        // charset=utf-8 to the Content-Type.
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The body is serialized now, when sendSms is called, not when the returned Observable is
        // subscribed.
        return api.sendVerifyCode(jsonObject_body);
    }


    //用户登录
    public Observable<HttpResult<LoginCallBackBean>> loginByPhone(String phone, String code) {

        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // Posted through api, so it goes to MAIN_URL on the cached client that carries
        // HeaderInterceptor.
        return api.quickLogin(jsonObject_body);
    }


    public Observable<HttpResult<UpdateBean>> checkUpdate() {
        // Sends no body; userApi sends the call to GAME_URL.
        return userApi.checkUpdate();
    }


    public Observable<HttpResult<MoneyBean>> getMoney(String randTreB) {
        JSONObject json = new JSONObject();
        try {
            // TokenHolder.token, App.clientVersionId and App.relCode are read when this method
            // runs. A token set after the call but before subscription is not sent, and a null
            // token leaves the key out.
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
            // The caller's value goes out under the key rand_treB, while the sibling reward
            // methods use rand_treA.
            json.put("rand_treB", randTreB);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.exchangeMoney(jsonObject_body);
    }


    public Observable<HttpResult<RedBaoDoubleBean>> getRedBaoA(String randTreA) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
            json.put("rand_treA", randTreA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.recordReward(jsonObject_body);
    }


    /**
     * The result is a bare SplashBean, not wrapped in HttpResult like most wrappers here.
     */
    public Observable<SplashBean> getSplash() {
        return api.getSplashImage();
    }


    public Observable<HttpResult<ContinuityBean>> getContinuity() {
        JSONObject json = new JSONObject();
        try {
            // Sends only the token, without clientVersionId or relCode.
            json.put("token", TokenHolder.token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.recordContinuity(jsonObject_body);
    }


    public Observable<AllStoryBean> getAllStory() {
        return api.getStoryClassification();
    }

    /**
     * getSubjects, getSubjectsB and getSubjectsC share a result type but call three different
     * MAIN_URL endpoints: getSeries, getRecommendedSubjects and getSubjects.
     */
    public Observable<HttpResult<List<SubjectTable>>> getSubjects() {
        return api.getSeries();
    }

    public Observable<HttpResult<List<StoryTable>>> getStories() {
        return api.getRecommendedStories();
    }

    public Observable<HttpResult<List<SubjectTable>>> getSubjectsB() {
        return api.getRecommendedSubjects();
    }

    public Observable<HttpResult<List<SubjectTable>>> getSubjectsC() {
        return api.getSubjects();
    }


    /**
     * getStoryList, getSpekFinish, getIdiomFailedRecord, getLightorRestart, getRestartB,
     * getEveryDayMv and getSpekFinishB build the same three-field body. They differ only in the
     * GAME_URL endpoint they post to.
     */
    public Observable<HttpResult<StoryLieBiaoBean>> getStoryList() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.recordStoryList(jsonObject_body);
    }

    public Observable<HttpResult<SpekStoryisFinish>> getSpekFinish() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.recordTaleTelling(jsonObject_body);
    }

    public Observable<HttpResult<GameIdiomFailedRecordBean>> getIdiomFailedRecord() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.recordUnlock(jsonObject_body);
    }

    public Observable<HttpResult<String>> getQuestionList(int pageNum, int pageSize) {
        // pageNum and pageSize are passed through to getApplyRecords on MAIN_URL with no range
        // check here.
        return api.getApplyRecords(pageNum, pageSize);
    }

    public Observable<WxRefreshTokenBean> wxRefreshToken(String appId, String refreshToken, String grantType) {
        return wxApi.refreshWxToken(appId, grantType, refreshToken);
    }

    /**
     * Builds the same four-field body as getRedBaoA and getRedBaoB; only the GAME_URL endpoint
     * differs, here exchangeTreasure.
     */
    public Observable<HttpResult<ExChangerMoneyBean>> getExchangeMoney(String randTreA) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
            json.put("rand_treA", randTreA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.exchangeTreasure(jsonObject_body);
    }

    public Observable<HttpResult<String>> getNoticeList(int pageNum, int pageSize, String filter) {
        // pageNum, pageSize and filter go unchanged to reportUv on MAIN_URL.
        return api.reportUv(pageNum, pageSize, filter);
    }

    public Observable<HttpResult<WeServiceUserBean>> getServiceUser(String token) {
        JSONObject json = new JSONObject();
        try {
            // Uses the token argument rather than TokenHolder.token.
            json.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());

        return userApi.getUser(jsonObject_body);
    }

    public Observable<StoryInfo> getStoryInfo(int tag) {
        return api.getStory(tag);
    }

    public Observable<HttpResult<RedBaoDoubleBean>> getRedBaoB(String randTreA) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
            json.put("rand_treA", randTreA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.recordRewardDouble(jsonObject_body);
    }


    public Observable<LabelInfo> getLabelInfo(int outLineId, int pageNum, int pageSize) {
        // outLineId, pageNum and pageSize go unchanged to getTagStories on MAIN_URL.
        return api.getTagStories(outLineId, pageNum, pageSize);
    }


    public Observable<HttpResult<AppLightorRestart>> getLightorRestart() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.recordAppLighten(jsonObject_body);
    }

    public Observable<HttpResult<AppLightorRestart>> getRestartB() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.recordAppRouse(jsonObject_body);
    }


    public Observable<WxLoginBackBean> wxLogin(String appId, String secret, String code) {
        // The grant type is fixed to authorization_code, the OAuth 2.0 value for exchanging a
        // code. The call goes through wxApi, the proxy built from logRetrofit.
        return wxApi.getWxAccessToken(appId, secret, code, "authorization_code");
    }


    public Observable<SubjectInfo> getSubjectInfo(int subjectTitleId, int pageNum, int pageSize) {
        return api.getSubjectStories(subjectTitleId, pageNum, pageSize);
    }

    public Observable<HttpResult<EveryDayMvUserBean>> getEveryDayMv() {
        JSONObject json = new JSONObject();
        try {
            // Logged before any put, so the version shows in the log even if a later put throws.
            Logger.log("edMovieRecord: " + App.clientVersionId);
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.recordEveryDayMovie(jsonObject_body);
    }

    public Observable<HttpResult<SpekStoryisFinish>> getSpekFinishB() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.recordListenStory(jsonObject_body);
    }

    public Observable<HttpResult<InitUserBean>> initUser(String mCachedDeviceName, String clientVersionId, String relCode, String mOpenid) {

        JSONObject json = new JSONObject();

        Logger.log("devNum: " + mCachedDeviceName + "   clientVersionId: " + clientVersionId + "   relCode: " + relCode + "  openId: " + mOpenid);
        try {
            // Unlike the record calls above, these values come from the parameters, not from App,
            // and no token is sent.
            json.put("devNum", mCachedDeviceName);
            json.put("clientVersionId", clientVersionId);
            json.put("relCode", relCode);
            json.put("openId", mOpenid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.recordAppOpen(jsonObject_body);
    }

    public Observable<HttpResult<GameCaiBean>> getGameCai(int pageNum, int pageSize) {
        // The paging arguments go to getIdiomStore on GAME_URL; no token is added.
        return userApi.getIdiomStore(pageNum, pageSize);
    }

    public Observable<WxUserInfo> getWxUserInfo(String accessToken, String openid, String lang) {
        return wxApi.getWxUserInfo(accessToken, openid, lang);
    }

    public Observable<HttpResult<BaseCountBean>> getBaseCount(String baseId) {
        // On a String, String.valueOf changes only null, which becomes the text "null". The token
        // is passed as a separate argument to getActCount, through advertApi on LOGIN_URL.
        return advertApi.getActCount(String.valueOf(baseId), TokenHolder.token);
    }

    public Observable<HttpResult<AdvertClickBean>> clickAdvert(String advertId) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TokenHolder.token);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
            // advertId goes out under the key advInfoId.
            json.put("advInfoId", advertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.recordAdvClick(jsonObject_body);
    }


    public Observable<HttpResult<List<MyAdvertBean>>> getMyAdverts() {
        JSONObject json = new JSONObject();
        try {
            // Sends no token, only relCode and codeName.
            json.put("relCode", App.relCode);
            json.put("codeName", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.getAdverts(jsonObject_body);
    }

    public Observable<HttpResult<TokenBean>> getToken(String mCachedDeviceName, String mOpenid) {
        JSONObject json = new JSONObject();

        try {

            // Sends only the device name and openId; no token is read here.
            json.put("devNum", mCachedDeviceName);
            json.put("openId", mOpenid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return userApi.getToken(jsonObject_body);
    }

    /**
     * Sent through advertApi to LOGIN_URL, with page, count and type as call arguments.
     */
    public Observable<HttpResult<XddHomeXHBean>> getHomeXH(String page, String count, String type) {
        return advertApi.getJokes(page, count, type);
    }

    /**
     * Sent through advertApi to LOGIN_URL. xdCoinCount goes out as rand_treA.
     */
    public Observable<HttpResult<XddRecord>> commonRecord(String xdCoinCount, String actId, String titleId, String categoryId, boolean jokeDeIn) {

        JSONObject json = new JSONObject();
        try {

            json.put("actNdId", actId);
            json.put("token", TokenHolder.token);
            // devNum and openId come from TreasureState rather than from parameters, so it must be
            // filled before this call.
            json.put("devNum", TreasureState.getInstance().getName());
            json.put("openId", TreasureState.openId);
            json.put("clientVersionId", App.clientVersionId);
            json.put("relCode", App.relCode);
            json.put("rand_treA", xdCoinCount);
            json.put("jokeId", titleId);
            json.put("jokeType", categoryId);
            // jokeDeIn is put as a JSON boolean (true or false), not as a string.
            json.put("jokeDeIn", jokeDeIn);
            // log a copy without the session token
            JSONObject logJson = new JSONObject(json.toString());
            // The copy is parsed from the text, so removing token leaves json, and the body that
            // is sent, unchanged. If the copy throws, the catch skips the log, but the body keeps
            // every field already put.
            logJson.remove("token");
            Logger.log("commonRecord: " + logJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // Posted through advertApi, so it goes to LOGIN_URL on the shared client that carries
        // HeaderInterceptor.
        return advertApi.recordCommon(jsonObject_body);
    }

    public Observable<HttpResult<String>> uploadLog(int clientType, String logContent) {
        JSONObject json = new JSONObject();
        try {
            // clientType goes out as a JSON number.
            json.put("clientType", clientType);
            json.put("log", logContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonObject_body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // logApi is adRetrofit's proxy, so the upload goes to AD_URL on the client with no cache
        // and no HeaderInterceptor.
        return logApi.uploadClientLog(jsonObject_body);
    }

}
