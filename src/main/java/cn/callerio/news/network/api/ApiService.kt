/*
 * Declares the backend's POST endpoints as Retrofit methods that return RxJava Observables, and
 * builds the shared client behind them in getInstance. A request from any method goes through
 * SessionInterceptor, which adds the signed-in user's uid and token to its URL. Its reply is
 * parsed by Gson and then checked by EnvelopeConverterFactory, and its Observable is wrapped by
 * MainThreadCallAdapterFactory, which renames transport errors and picks the threads. The cached
 * service and the base URL it was built on are companion state kept under one lock, so a changed
 * ApiConfig.serverUrl yields a fresh Retrofit on the next getInstance call. Nothing is sent until
 * an Observable is subscribed, and each subscription sends the request again.
 */
package cn.callerio.news.network.api

import cn.callerio.news.basic.network.bean.YouthResponse
import cn.callerio.news.basic.network.exception.YouthResponseException
import cn.callerio.news.mob.config.bean.ModuleMediaConfig
import cn.callerio.news.model.Article
import cn.callerio.news.model.config.AppVersionConfig
import cn.callerio.news.model.ArticleComment
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.BonusComplete
import cn.callerio.news.model.IconBonusModel
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.model.NewTaskResult
import cn.callerio.news.model.NewWithDrawInfo
import cn.callerio.news.model.RewardBean
import cn.callerio.news.model.SystemInitModel
import cn.callerio.news.model.UserInfo
import cn.callerio.news.model.Version
import cn.callerio.news.model.WithDrawRedPacketResult
import cn.callerio.news.model.WithdrawRecord
import cn.callerio.news.model.browse.bean.BrowseEarnState
import cn.callerio.news.model.home.HotSearchInfo
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.model.taskcenter.TaskCenterBoxInfo
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.model.taskcenter.TaskCenterTaskInfo
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.network.Kind
import cn.callerio.news.network.RetrofitException
import cn.callerio.news.ui.newtask.ExchangeResult
import cn.callerio.news.ui.newtask.SignConfig
import cn.callerio.news.ui.sentence.model.SentenceText
import cn.callerio.news.ui.market.bean.MarketTaskPage
import cn.callerio.news.ui.market.bean.MarketUser
import cn.callerio.news.utils.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's backend. Every answer comes on the main thread; a refused answer comes as a
 * [YouthResponseException], a failed transport as a [RetrofitException].
 */
interface ApiService {
    // The user and the login
    @FormUrlEncoded @POST("user/info")
    fun getUserInfo(@Field("unlogin") unLogin: String?): Observable<BaseResponseModel<UserInfo>>

    /**
     * A nullable form field is left out of the body when its value is null, so a caller sends only
     * the fields it has; Retrofit does this for every form method below.
     */
    @FormUrlEncoded @POST("user/login_mobile")
    fun loginByMobile(@Field("mobile") mobile: String?, @Field("password") password: String?, @Field("code") code: String?,
                      @Field("token") token: String?, @Field("invite_code") inviteCode: String?): Observable<BaseResponseModel<UserInfo>>

    @FormUrlEncoded @POST("user/login_wx")
    fun wxLogin(@Field("code") code: String?): Observable<BaseResponseModel<UserInfo>>

    @FormUrlEncoded @POST("user/check_mobile")
    fun checkMobile(@Field("mobile") mobile: String?): Observable<BaseResponseModel<Map<String, String>>>

    @FormUrlEncoded @POST("user/send_code")
    fun sendSmsCode(@Field("mobile") mobile: String?, @Field("action") action: String?, @Field("type") type: String?,
                    @Field("quick") quick: String?): Observable<BaseResponseModel<Map<String, String>>>

    @FormUrlEncoded @POST("user/bind_phone")
    fun bindPhone(@Field("mobile") mobile: String?, @Field("code") code: String?): Observable<BaseResponseModel<UserInfo>>

    /**
     * The Int type goes into the form as its decimal text, as do the other Int and Long fields
     * below, so only the String fields can ever be missing.
     */
    @FormUrlEncoded @POST("user/bind_wx")
    fun bindWx(@Field("type") type: Int, @Field("wx_id") wxId: String?, @Field("code") code: String?): Observable<BaseResponseModel<Any>>

    @FormUrlEncoded @POST("user/cancel_logout")
    fun cancelLogOut(@Field("request_id") requestId: String?): Observable<BaseResponseModel<Any>>

    /**
     * A method without fields uses a plain POST, because Retrofit rejects a form-encoded method
     * that has no field; the request then goes with an empty body.
     */
    @POST("user/reset")
    fun newUser(): Observable<BaseResponseModel<Any>>

    // The device and the app
    @FormUrlEncoded @POST("app/init")
    fun init(@Field("android_id") androidId: String?): Observable<BaseResponseModel<SystemInitModel>>

    @FormUrlEncoded @POST("app/count_start")
    fun countStart(@Field("device_id") deviceId: String?, @Field("uid") uid: String?, @Field("channel") channel: String?,
                   @Field("android_id") androidId: String?, @Field("imei") imei: String?): Observable<BaseResponseModel<SystemInitModel>>

    @FormUrlEncoded @POST("app/update_active")
    fun appUpdateActive(@Field("update_id") updateId: String?): Observable<BaseResponseModel<Any>>

    @POST("app/version")
    fun checkVersion(): Observable<BaseResponseModel<Version>>

    /** The same answer as [checkVersion], for the caller that reads it as nullable. */
    @POST("app/version")
    fun update(): Observable<BaseResponseModel<Version?>>

    /** The app config: switches, the user's register time and the share, system and splash parts. */
    @POST("app/config")
    fun getAppConfig(): Observable<BaseResponseModel<AppVersionConfig>>

    @POST("app/new_task_config")
    fun getNewTaskInfo(): Observable<BaseResponseModel<NewTaskResult?>>

    @FormUrlEncoded @POST("app/media_config")
    fun getModuleMediaConfig(@Field("contrast") contrast: String?): Observable<BaseResponseModel<ModuleMediaConfig>>

    @POST("app/product_click")
    fun reportProductClick(): Observable<BaseResponseModel<Any>>

    // Articles: the feed, hot words and search
    @FormUrlEncoded @POST("article/list")
    fun getArticleList(@Field("catid") catId: String?, @Field("page") page: Int): Observable<BaseResponseModel<ArrayList<Article>>>

    @POST("article/hot_search")
    fun getHotSearch(): Observable<BaseResponseModel<ArrayList<HotSearchInfo>>>

    /** The sentence of the day: its day, image and text. */
    @POST("article/sentence")
    fun getSentence(): Observable<BaseResponseModel<SentenceText>>

    @FormUrlEncoded @POST("article/search")
    fun searchArticle(@Field("keyword") keyword: String?, @Field("page") page: Int): Observable<BaseResponseModel<ArrayList<Article>>>

    /**
     * Of the five fields only id can be dropped; the four Int fields are always sent.
     */
    @FormUrlEncoded @POST("article/dislike")
    fun reportNotInterested(@Field("id") id: String?, @Field("type_id") typeId: Int, @Field("type") type: Int,
                            @Field("source_type") sourceType: Int, @Field("page_type") pageType: Int): Observable<BaseResponseModel<Any>>

    // Replies to an article's comments
    @FormUrlEncoded @POST("comment/replies")
    fun getCommentReplies(@Field("id") articleId: String?, @Field("comment_id") commentId: String?,
                          @Field("source_type") sourceType: Int): Observable<BaseResponseModel<ArrayList<ArticleComment>>>

    @FormUrlEncoded @POST("comment/reply")
    fun replyComment(@Field("id") articleId: String?, @Field("comment_id") commentId: String?, @Field("reply_id") replyId: String?,
                     @Field("content") content: String?): Observable<BaseResponseModel<ArticleComment>>

    @FormUrlEncoded @POST("comment/praise")
    fun praiseComment(@Field("comment_id") commentId: String?): Observable<BaseResponseModel<ArticleComment>>

    @FormUrlEncoded @POST("comment/delete")
    fun deleteComment(@Field("comment_id") commentId: String?, @Field("reply_id") replyId: String?): Observable<BaseResponseModel<Any>>

    // Check-in, tasks and rewards
    @POST("sign/list")
    fun getNewSignList(): Observable<BaseResponseModel<SignConfig>>

    @POST("sign/info")
    fun getSignInfo(): Observable<BaseResponseModel<TaskCenterSignInfo>>

    @POST("task/list")
    fun getTaskList(): Observable<BaseResponseModel<TaskCenterTaskInfo>>

    @POST("task/box")
    fun getTaskBox(): Observable<BaseResponseModel<TaskCenterBoxInfo>>

    @POST("task/coin_double")
    fun requestCoinDouble(): Observable<BaseResponseModel<Any>>

    /**
     * extra defaults to null, so a Kotlin call that gives only action sends no extra field; a Java
     * caller gets no such default and must pass both arguments.
     */
    @FormUrlEncoded @POST("task/reward")
    fun getTaskReward(@Field("action") action: String?, @Field("extra") extra: String? = null): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    @FormUrlEncoded @POST("task/next_video")
    fun getNextVideoReward(@Field("action") action: String?, @Field("extra") extra: String?): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    /**
     * All eight fields are nullable Strings, so the body holds just the ones the caller set.
     */
    @FormUrlEncoded @POST("task/dialog_reward")
    fun getDialogReward(@Field("action") action: String?, @Field("reward_action") rewardAction: String?, @Field("location_key") locationKey: String?,
                        @Field("location_value") locationValue: String?, @Field("item_id") itemId: String?, @Field("extra") extra: String?,
                        @Field("from_action") fromAction: String?, @Field("mixed_cache") mixedCache: String?): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    /**
     * params has a default but extra after it has none, so a Kotlin caller that leaves out params
     * must pass extra by name.
     */
    @FormUrlEncoded @POST("task/common_reward")
    fun commonReward(@Field("action") action: String?, @Field("params") params: String? = null, @Field("extra") extra: String?): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    @FormUrlEncoded @POST("task/config")
    fun requestTaskConfig(@Field("task_id") taskId: Int): Observable<BaseResponseModel<TaskCenterItemInfo>>

    @FormUrlEncoded @POST("task/use_time")
    fun reportUseTime(@Field("duration") duration: Int, @Field("task_id") taskId: Int): Observable<BaseResponseModel<BonusComplete>>

    @FormUrlEncoded @POST("task/material")
    fun getMaterialTaskList(@Field("type") type: Int, @Field("packages") packages: String?): Observable<BaseResponseModel<TaskCenterItemInfo>>

    /**
     * Shares its path with the two-field overload below; this one sends an empty body, that one
     * the item id and the share way.
     */
    @POST("task/share")
    fun reportShare(): Observable<BaseResponseModel<NavDialogInfo>>

    /** The finished share of item [id] through [way]. */
    @FormUrlEncoded @POST("task/share")
    fun reportShare(@Field("id") id: String?, @Field("share_way") way: String?): Observable<BaseResponseModel<NavDialogInfo>>

    @FormUrlEncoded @POST("task/video_reward")
    fun reportRewardVideo(@Field("extra") extra: String?): Observable<BaseResponseModel<Any>>

    /**
     * This and acceptRotateReward send the same two fields, each to its own path.
     */
    @FormUrlEncoded @POST("reward/rotate_manual")
    fun manualRotateReward(@Field("param") param: String?, @Field("manual") manual: String?): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    @FormUrlEncoded @POST("reward/rotate")
    fun acceptRotateReward(@Field("param") param: String?, @Field("manual") manual: String?): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    @FormUrlEncoded @POST("reward/egg")
    fun acceptEggReward(@Field("extra") extra: String?): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    @POST("reward/new_user_bonus")
    fun completeNewUserBonus(): Observable<BaseResponseModel<BonusComplete>>

    @FormUrlEncoded @POST("reward/bonus")
    fun getBonusComplete(@Field("init") init: String?): Observable<BaseResponseModel<BonusComplete>>

    @FormUrlEncoded @POST("reward/icon_bonus")
    fun fetchIconBonus(@Field("init") init: String?): Observable<BaseResponseModel<IconBonusModel>>

    @FormUrlEncoded @POST("reward/little_video")
    fun fetchReward(@Field("id") id: String?): Observable<BaseResponseModel<RewardBean>>

    @FormUrlEncoded @POST("reward/surprise")
    fun surpriseRedPacket(@Field("action") action: String?, @Field("param") param: String?, @Field("extra") mediaExtra: String?): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    @POST("reward/reclaim_new_user")
    fun reclaimNewUserRed(): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    @POST("drama/unlock_reward")
    fun showDialogReward(): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    @FormUrlEncoded @POST("drama/unlock")
    fun unlockDrama(@Field("id") id: String?, @Field("index") index: String?, @Field("extra") extra: String?): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    @POST("browse/wq_dialog")
    fun wqWechatDialog(): Observable<BaseResponseModel<BrowseEarnState>>

    @POST("browse/xh_dialog")
    fun xhwqWechatDialog(): Observable<BaseResponseModel<BrowseEarnState>>

    @FormUrlEncoded @POST("user/invite")
    fun fillInviteCode(@Field("code") code: String?): Observable<BaseResponseModel<HttpDialogRewardInfo>>

    // The integral wall
    @POST("market/tasks")
    fun marketTasks(): Observable<BaseResponseModel<MarketTaskPage>>

    /**
     * trial_time is a Long and always sent; task_id is dropped when null.
     */
    @FormUrlEncoded @POST("market/submit")
    fun submitMarketTask(@Field("task_id") taskId: String?, @Field("trial_time") trialTime: Long): Observable<BaseResponseModel<Any>>

    @FormUrlEncoded @POST("market/award")
    fun marketTaskAward(@Field("task_id") taskId: String?): Observable<BaseResponseModel<MarketUser>>

    // Coins, cash and withdrawals
    @POST("wallet/exchange")
    fun exchangeScore(): Observable<BaseResponseModel<ExchangeResult>>

    @POST("wallet/withdraw_info")
    fun withdrawInfo(): Observable<BaseResponseModel<NewWithDrawInfo>>

    /**
     * score, type and account are dropped when null, while pay_type and source always go.
     */
    @FormUrlEncoded @POST("wallet/withdraw")
    fun withdrawRedPacket(@Field("score") score: String?, @Field("type") type: String?, @Field("account") account: String?,
                          @Field("pay_type") payType: Int, @Field("source") source: Int): Observable<BaseResponseModel<WithDrawRedPacketResult>>

    @FormUrlEncoded @POST("wallet/video_withdraw")
    fun videoWithdrawReward(@Field("extra") extra: String?): Observable<BaseResponseModel<WithDrawRedPacketResult>>

    @FormUrlEncoded @POST("wallet/accelerate")
    fun accelerateWithdraw(@Field("order_id") orderId: String?, @Field("extra") extra: String?): Observable<BaseResponseModel<Any>>

    @FormUrlEncoded @POST("wallet/withdraw_task_reward")
    fun receiveWithdrawTaskReward(@Field("extra") extra: String?): Observable<BaseResponseModel<Any>>

    @FormUrlEncoded @POST("wallet/records")
    fun withdrawRecords(@Field("page") page: Int): Observable<BaseResponseModel<WithdrawRecord>>

    companion object {
        // The last service built and the base URL it was built on; both are read and set only
        // inside getInstance's synchronized block, so they always change together.
        private var service: ApiService? = null
        private var serviceUrl: String? = null

        /** The service on [ApiConfig.serverUrl], built again when that setting changes. */
        @JvmStatic
        fun getInstance(): ApiService = synchronized(this) {
            val url = ApiConfig.serverUrl.trimEnd('/') + "/"
            // Reuses the cached service only while its URL matches. After the debug page sets
            // another server, serverUrl's getter returns it, the comparison fails, and a new
            // Retrofit with a new OkHttpClient replaces the cache; services handed out earlier
            // keep the old base URL.
            service?.takeIf { url == serviceUrl } ?: Retrofit.Builder().baseUrl(url)
                .client(OkHttpClient.Builder().addInterceptor(SessionInterceptor()).build())
                .addConverterFactory(EnvelopeConverterFactory(GsonConverterFactory.create()))
                .addCallAdapterFactory(MainThreadCallAdapterFactory(RxJava2CallAdapterFactory.create()))
                .build().create(ApiService::class.java).also { service = it; serviceUrl = url }
        }
    }
}

/** Sends the signed-in user's id and session token with every request. */
private class SessionInterceptor : Interceptor {
    /**
     * Runs for every request and reads the user anew each time, so a login or logout takes effect
     * on the next request without rebuilding the service.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val user = UserUtil.getUser()
        // The session goes in the URL's query and not the form body, so requests with an empty
        // body carry it too.
        val url = chain.request().url.newBuilder()
        // With no userId, as before login, the request goes without uid or token; with one, both
        // are appended after any query the URL already has.
        if (!user.userId.isNullOrEmpty()) url.addQueryParameter("uid", user.userId).addQueryParameter("token", user.token)
        // Only the URL changes; the copied builder keeps the method, headers and form body of the
        // original request.
        return chain.proceed(chain.request().newBuilder().url(url.build()).build())
    }
}

/** Turns an answer that says it failed into a [YouthResponseException] with its code and message. */
private class EnvelopeConverterFactory(private val gson: Converter.Factory) : Converter.Factory() {
    /**
     * Retrofit asks for a converter when a service method is first used; returning null when Gson
     * gives none lets Retrofit go on to another factory.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val delegate = gson.responseBodyConverter(type, annotations, retrofit) ?: return null
        return Converter<ResponseBody, Any?> { body ->
            delegate.convert(body).also {
                // Gson parses the whole body first, and only values that are YouthResponses are
                // checked. When success is false the parsed value is dropped and this exception,
                // carrying the reply's error_code and message, reaches the subscriber through
                // onError, so a refused answer never arrives through onNext.
                if (it is YouthResponse<*> && !it.success) throw YouthResponseException(it.error_code, it.message, null)
            }
        }
    }
}

/** Runs each request on the io threads, answers on the main thread and names transport failures. */
private class MainThreadCallAdapterFactory(private val rx: CallAdapter.Factory) : CallAdapter.Factory() {
    /**
     * Retrofit asks this factory for each method's return type; the RxJava factory supplies the
     * inner adapter, and its null means the type can't be adapted here.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val delegate = rx.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return object : CallAdapter<Any, Any> {
            /**
             * Reports the inner type to Gson, e.g. BaseResponseModel<UserInfo> for
             * Observable<BaseResponseModel<UserInfo>>, so the body is parsed into the envelope.
             */
            override fun responseType() = delegate.responseType()
            /**
             * RxJava2CallAdapterFactory.create() runs the call synchronously on the subscribing
             * thread, so subscribeOn(io) is what moves the network work off the caller. An
             * IOException such as a timeout or a lost connection becomes Kind.NETWORK, and an
             * HttpException, a reply outside 200–299 such as 500, becomes Kind.HTTP. Anything
             * else, such as a Gson parse error, passes unchanged. observeOn then posts onNext and
             * onError to the main thread, so callers must not block it while they wait.
             */
            override fun adapt(call: Call<Any>): Any = (delegate.adapt(call) as Observable<*>)
                .onErrorResumeNext { e: Throwable ->
                    Observable.error(when (e) {
                        is IOException -> RetrofitException(Kind.NETWORK, e)
                        is HttpException -> RetrofitException(Kind.HTTP, e)
                        else -> e
                    })
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
