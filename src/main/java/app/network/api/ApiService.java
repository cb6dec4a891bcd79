/*
 * Declares the app's HTTP endpoints for Retrofit, with each method mapping to one request whose
 * path is resolved against the base URL. Most POST calls send a prebuilt RequestBody, while GET
 * calls build their parameters from @Query and @Path arguments. Most responses arrive wrapped in
 * HttpResult. A few return their bean directly: the splash image, story and subject detail,
 * classification, the WeChat OAuth calls and the raw file download. Every method returns an RxJava
 * Observable, so the request only runs once something subscribes to it.
 */
package app.network.api;

import io.reactivex.Observable;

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

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Results come back as parsed beans or, for the download, a raw ResponseBody. Callers must
 * subscribe and handle errors through the Observable.
 */
public interface ApiService {
    /**
     * 广告接口
     */
    @POST("adv/getAdvInfo")
    Observable<HttpResult<List<MyAdvertBean>>> getAdverts(@Body RequestBody params);

    /**
     * The splash response is not wrapped in HttpResult, so callers read SplashBean fields directly
     * rather than going through a status envelope.
     */
    @GET("initImg")
    Observable<SplashBean> getSplashImage();

    /**
     * 验证码
     */
    @POST("sendVerifyCode")
    Observable<HttpResult<JsonObject>> sendVerifyCode(@Body RequestBody params);

    /**
     * 快速登陆
     */
    @POST("quickLogin")
    Observable<HttpResult<LoginCallBackBean>> quickLogin(@Body RequestBody params);

    /**
     * 获得用户信息
     */
    @POST("user/getUser")
    Observable<HttpResult<WeServiceUserBean>> getUser(@Body RequestBody params);

    /**
     * 获取用户token
     */
    @POST("user/getToken")
    Observable<HttpResult<TokenBean>> getToken(@Body RequestBody params);

    /**
     * 检测是否更新
     */
    @GET("update/android_update")
    Observable<HttpResult<UpdateBean>> checkUpdate();

    /**
     * 日志上传
     */
    @POST("log/clientLog")
    Observable<HttpResult<String>> uploadClientLog(@Body RequestBody params);

    /**
     * 点击数据上传
     */
    @POST("record/commonRecord")
    Observable<HttpResult<XddRecord>> recordCommon(@Body RequestBody params);

    /**
     * Money exchange posts the caller's body and receives a MoneyBean inside HttpResult.
     */
    @POST("ex_change/money_ex_change")
    Observable<HttpResult<MoneyBean>> exchangeMoney(@Body RequestBody params);

    /**
     * Treasure exchange uses a separate path and returns ExChangerMoneyBean, which differs from
     * the money exchange above.
     */
    @POST("ex_change/treB_ex_change")
    Observable<HttpResult<ExChangerMoneyBean>> exchangeTreasure(@Body RequestBody params);

    /**
     * 广告点击历史
     */
    @POST("record/AdvRecord")
    Observable<HttpResult<AdvertClickBean>> recordAdvClick(@Body RequestBody params);

    /**
     * App打开
     */
    @POST("record/appOpenRecord")
    Observable<HttpResult<InitUserBean>> recordAppOpen(@Body RequestBody params);

    /**
     * App加亮
     */
    @POST("record/appLightenRecord")
    Observable<HttpResult<AppLightorRestart>> recordAppLighten(@Body RequestBody params);

    /**
     * App唤醒
     */
    @POST("record/appRouseRecord")
    Observable<HttpResult<AppLightorRestart>> recordAppRouse(@Body RequestBody params);

    /**
     * 解锁记录
     */
    @POST("record/unlockRecord")
    Observable<HttpResult<GameIdiomFailedRecordBean>> recordUnlock(@Body RequestBody params);

    /**
     * 获取活动计数
     */
    @GET("act/commonCount")
    Observable<HttpResult<BaseCountBean>> getActCount(
            @Query("actNdId") String actNdId,
            @Query("token") String token);

    /**
     * 记录连续天数
     */
    @POST("act/lxqdCount")
    Observable<HttpResult<ContinuityBean>> recordContinuity(@Body RequestBody params);

    /**
     * 听故事记录
     */
    @POST("record/taletellingRecord")
    Observable<HttpResult<SpekStoryisFinish>> recordTaleTelling(@Body RequestBody params);

    /**
     * 监听故事记录
     */
    @POST("record/listenStoryRecord")
    Observable<HttpResult<SpekStoryisFinish>> recordListenStory(@Body RequestBody params);


    /**
     * 奖励翻倍记录
     */
    @POST("record/rewardResultDoubleRecord")
    Observable<HttpResult<RedBaoDoubleBean>> recordRewardDouble(@Body RequestBody params);

    /**
     * 奖励结果记录
     */
    @POST("record/rewardResultRecord")
    Observable<HttpResult<RedBaoDoubleBean>> recordReward(@Body RequestBody params);

    /**
     * 故事列表记录
     */
    @POST("record/storyListRecord")
    Observable<HttpResult<StoryLieBiaoBean>> recordStoryList(@Body RequestBody params);

    /**
     * 每日视频记录
     */
    @POST("record/edMovieRecord")
    Observable<HttpResult<EveryDayMvUserBean>> recordEveryDayMovie(@Body RequestBody params);

    /**
     * 获取推荐故事
     */
    @GET("story/recommendation/")
    Observable<HttpResult<List<StoryTable>>> getRecommendedStories();

    /**
     * 获取专题推荐
     */
    @GET("subject/?recommend=1")
    Observable<HttpResult<List<SubjectTable>>> getRecommendedSubjects();

    /**
     * 获取故事
     */
    @GET("story/{id}/")
    Observable<StoryInfo> getStory(@Path("id") int id);

    /**
     * 获取专题汇总
     */
    @GET("subject/")
    Observable<HttpResult<List<SubjectTable>>> getSubjects();

    /**
     * 获取系列汇总
     */
    @GET("series/")
    Observable<HttpResult<List<SubjectTable>>> getSeries();

    /**
     * 获取专题下的故事
     */
    @GET("subject/{id}/story/")
    Observable<SubjectInfo> getSubjectStories(@Path("id") int id, @Query("page") int page, @Query("count") int count);

    /**
     * 获取标签下的故事
     */
    @GET("tag/{id}/story/")
    Observable<LabelInfo> getTagStories(@Path("id") int id, @Query("page") int page, @Query("count") int count);

    /**
     * 获取故事分类
     */
    @GET("tag/classification/")
    Observable<AllStoryBean> getStoryClassification();

    /**
     * 获取成语库
     */
    @GET("store/getIdiomStore")
    Observable<HttpResult<GameCaiBean>> getIdiomStore(@Query("page") int page, @Query("count") int count);

    /**
     * 获得笑话
     */
    @GET("store/getJoke")
    Observable<HttpResult<XddHomeXHBean>> getJokes(@Query("page") String page, @Query("count") String count, @Query("type") String type);

    //------------------------------微信接口----------------------------------

    @GET("sns/oauth2/access_token")
    Observable<WxLoginBackBean> getWxAccessToken(
            @Query("appid") String appId,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grantType);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. The sibling sns/oauth2 paths have no leading slash, so they stay
     * relative to it.
     */
    @GET("/sns/userinfo")
    Observable<WxUserInfo> getWxUserInfo(
            @Query("access_token") String accessToken,
            @Query("openid") String openId,
            @Query("lang") String lang);

    /**
     * Exchanges a refresh token for a new access token. The result is returned unwrapped as
     * WxRefreshTokenBean, like the other WeChat calls.
     */
    @GET("sns/oauth2/refresh_token")
    Observable<WxRefreshTokenBean> refreshWxToken(
            @Query("appid") String appId,
            @Query("grant_type") String grantType,
            @Query("refresh_token") String refreshToken);

    /**
     * Sends banner id, user id and url as query parameters. Retrofit URL-encodes query values by
     * default, so the url argument is passed in unescaped.
     */
    @GET("reservedUv")
    Observable<HttpResult<String>> reportUv(
            @Query("bannerId") int bannerId,
            @Query("userId") int userId,
            @Query("url") String url);

    /**
     * Both identifiers are plain int query parameters, and the result is HttpResult<String>.
     */
    @GET("applyRecords")
    Observable<HttpResult<String>> getApplyRecords(
            @Query("loanProductId") int loanProductId,
            @Query("userId") int userId);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
