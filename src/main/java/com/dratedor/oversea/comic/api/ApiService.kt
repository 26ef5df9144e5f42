/*
 * Declares the HTTP endpoints of the comic backend as a Retrofit interface. The endpoints cover
 * channels, tasks and check-ins, ads, payment and subscriptions, coupons, sign-in and accounts,
 * and comic browsing and reading. Every method is a suspend POST whose reply is wrapped in
 * ApiResult. Methods that take @Field parameters are form-encoded, and the rest send no fields.
 * RetrofitClient builds the one implementation with retrofit.create, so its base URL, Gson
 * converter and interceptor apply to every call here. Methods typed ApiResult<String> leave any
 * further decoding of that string to the caller.
 */
package com.dratedor.oversea.comic.api

import com.dratedor.oversea.comic.model.AccountBindInfo
import com.dratedor.oversea.comic.model.Ad
import com.dratedor.oversea.comic.model.AdCount
import com.dratedor.oversea.comic.model.AdDetail
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.CatalogDetail
import com.dratedor.oversea.comic.model.CheckIn
import com.dratedor.oversea.comic.model.CheckInList
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.ExitRetention
import com.dratedor.oversea.comic.model.FirstGoldRecharge
import com.dratedor.oversea.comic.model.InviteCode
import com.dratedor.oversea.comic.model.NextDayGold
import com.dratedor.oversea.comic.model.PayItem
import com.dratedor.oversea.comic.model.PayResult
import com.dratedor.oversea.comic.model.Popular
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.RankType
import com.dratedor.oversea.comic.model.GalvoRaComic
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.ReleaseVersion
import com.dratedor.oversea.comic.model.SVipProduct
import com.dratedor.oversea.comic.model.SubscribeInfo
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.model.UpdateComic
import com.dratedor.oversea.comic.model.UpdateTab
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.model.VipBuyerComment
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit resolves paths with a leading slash against the host root and paths without one against
 * the base URL's path; since the default base URL has no path, both forms reach the same place.
 * Kotlin default arguments, such as sort = "desc" in getFreeChapterList, fill in omitted values
 * before the request is built. The two receiveCoupon overloads hit the same
 * voucher/receive-voucher path: one form-encodes a numeric type, the other posts no fields.
 */
interface ApiService {

    // 频道
    @FormUrlEncoded
    @POST("/channel/recom-version")
    suspend fun releaseVersion(
        @Field("channelId") channelId: String,
        @Field("channelName") channelName: String
    ): ApiResult<ReleaseVersion>

    // 频道
    @FormUrlEncoded
    @POST("/channel/bind-invitecode")
    suspend fun sendInviteCode(
        @Field("code") code: String
    ): ApiResult<InviteCode>

    // 免费章节列表
    @FormUrlEncoded
    @POST("/manga-free/get-chapter-list")
    suspend fun getFreeChapterList(
        @Field("comicId") comicId: String,
        @Field("sort") sort: String = "desc"
    ): ApiResult<String>

    // 合作 广告列表
    @FormUrlEncoded
    @POST("/ads/type/get-list")
    suspend fun getAdList(
        @Field("type") type: String,
        @Field("position") position: Int,
        @Field("advertiser") advertiser: Int
    ): ApiResult<List<AdDetail>>

    // 每日签到
    @POST("/task/daily-sign")
    suspend fun checkIn(): ApiResult<CheckIn>

    // 广告弹窗: 第二天金币赠送
    @POST("/popup")
    suspend fun nextDayGold(): ApiResult<NextDayGold>

    // 签到列表
    @POST("/task/sign-list")
    suspend fun getCheckInList(): ApiResult<CheckInList>

    // 任务列表
    @POST("/task/get-list")
    suspend fun getTaskList(): ApiResult<Task>

    // 任务领取奖励
    @FormUrlEncoded
    @POST("/task/reward-collected")
    suspend fun getTaskReward(
        @Field("type") type: String,
        @Field("isDouble") isDouble: String,
        @Field("taskId") taskId: String
    ): ApiResult<Any>

    // 完成任务
    @FormUrlEncoded
    @POST("/task/task-complete")
    suspend fun taskComplete(
        @Field("taskId") taskId: Int
    ): ApiResult<Any>

    // 绑定邮箱
    @FormUrlEncoded
    @POST("/task/bind-email")
    suspend fun bindEmail(
        @Field("email") email: String
    ): ApiResult<Any>

    // 解锁章节广告奖励
    @FormUrlEncoded
    @POST("/ads/unlock-chapter")
    suspend fun unlockChapterByAd(
        @Field("comicId") comicId: Int,
        @Field("chapterId") chapterId: Int
    ): ApiResult<AdCount>

    /**
     * Reads the ad view count from /ads/get-view-count with an empty body; it shares the AdCount
     * reply type with unlockChapterByAd.
     */
    @POST("/ads/get-view-count")
    suspend fun getAdCount(): ApiResult<AdCount>

    /**
     * Sends a single numeric id yet gets back a List of Ad, so one id can map to several entries.
     */
    @FormUrlEncoded
    @POST("/ad")
    suspend fun getAd(
        @Field("id") id: Int
    ): ApiResult<List<Ad>>

    // 支付
    @FormUrlEncoded
    @POST("order/payment")
    suspend fun order(
        @Field("id") id: String,
        @Field("payType") payType: String
    ): ApiResult<PayItem>

    /**
     * Queries notify/get-pay-result for one order serial string and yields PayResult, the same
     * result type that payVerify returns.
     */
    @FormUrlEncoded
    @POST("notify/get-pay-result")
    suspend fun getPayResult(
        @Field("orderSn") orderSn: String
    ): ApiResult<PayResult>

    // 登出
    @POST("logout")
    suspend fun logout(): ApiResult<Any>

    /**
     * Sends no fields to mine/referred-user and returns a User, the same model that guestLogin,
     * facebookLogin and googleLogin return.
     */
    @POST("mine/referred-user")
    suspend fun refreshUser(): ApiResult<User>

    // 谷歌支付订单校验
    @FormUrlEncoded
    @POST("notify/google-payment")
    suspend fun payVerify(
        @Field("orderId") orderId: String,
        @Field("packageName") packageName: String,
        @Field("productId") productId: String,
        @Field("purchaseTime") purchaseTime: Long,
        @Field("purchaseState") purchaseState: Int,
        @Field("purchaseToken") purchaseToken: String,
        @Field("obfuscatedAccountId") obfuscatedAccountId: String,
        @Field("obfuscatedProfileId") obfuscatedProfileId: String,
        @Field("quantity") quantity: Int,
        @Field("acknowledged") acknowledged: Boolean
    ): ApiResult<PayResult>

    // 金币充值页信息
    @POST("payment/recommended")
    suspend fun getPayRecommend(): ApiResult<List<Recommend>>

    // 订阅充值页信息
    @POST("show/list")
    suspend fun getSVipProduct(): ApiResult<SVipProduct>

    // 收银台
    @POST("/order/desk")
    suspend fun cashierDesk(): ApiResult<List<CashierDeskItem>>

    // 订阅管理
    @POST("mine/renewal")
    suspend fun getSubscribeInfo(): ApiResult<SubscribeInfo>

    // 订阅管理(自动续订)
    @FormUrlEncoded
    @POST("mine/auto-purchase")
    suspend fun autoBuy(
        @Field("autoBuy") autoBuy: String
    ): ApiResult<Any>

    // 搜索
    @FormUrlEncoded
    @POST("search")
    suspend fun search(
        @Field("value") value: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): ApiResult<CatalogDetail>

    // 搜索推荐
    @FormUrlEncoded
    @POST("search-recommended")
    suspend fun searchRecommend(
        @Field("plat") plat: String
    ): ApiResult<List<Recommend>>

    // 优惠券列表
    @POST("voucher/user-voucher")
    suspend fun queryCoupon(): ApiResult<Coupon>

    // 优惠券详情
    @FormUrlEncoded
    @POST("voucher/view")
    suspend fun couponDetail(
        @Field("id") id: Int
    ): ApiResult<Coupon>

    // 领取优惠券
    @FormUrlEncoded
    @POST("voucher/receive-voucher")
    suspend fun receiveCoupon(@Field("type") type: Int): ApiResult<Coupon>


    // 新人首充金币
    @POST("show/newcomer-product")
    suspend fun getFirstGoldRecharge(): ApiResult<FirstGoldRecharge>

    // 渠道配置
    @POST("around/config")
    suspend fun getConfig(): ApiResult<Config>

    //领取优惠券
    @POST("voucher/receive-voucher")
    suspend fun receiveCoupon(): ApiResult<Coupon>


    // 登录
    @POST("visitor/sign-in")
    suspend fun guestLogin(): ApiResult<User>

    /**
     * Exchanges a code string from Facebook sign-in for this backend's User; the code travels as
     * the form field named code.
     */
    @FormUrlEncoded
    @POST("facebook/sign-in")
    suspend fun facebookLogin(
        @Field("code") code: String
    ): ApiResult<User>

    /**
     * Same shape as facebookLogin but against google/sign-in: one code field goes in and a User
     * comes out.
     */
    @FormUrlEncoded
    @POST("google/sign-in")
    suspend fun googleLogin(
        @Field("code") code: String
    ): ApiResult<User>

    // 注销账号
    @FormUrlEncoded
    @POST("mine/sign-out")
    suspend fun deleteAccount(@Field("reason") reason: String): ApiResult<Any>

    /**
     * Reads the account's binding state from mine/safety as AccountBindInfo; no field in the
     * request names the account.
     */
    @POST("mine/safety")
    suspend fun getBindInfo(): ApiResult<AccountBindInfo>

    // 首页推荐
    @FormUrlEncoded
    @POST("home/recommended")
    suspend fun getRecommend(@Field("plat") plat: Int): ApiResult<Popular>

    // 金币充值商品列表
    @FormUrlEncoded
    @POST("payment/list")
    suspend fun getPayList(
        @Field("type") type: Int
    ): ApiResult<List<ProductDetail>>

    // 热门金币充值商品
    @POST("payment/hot-list")
    suspend fun getGoldHotProduct(): ApiResult<List<ProductDetail>>

    // 分类
    @POST("manga/genre")
    suspend fun getCatalog(): ApiResult<List<Catalog>>
    // 漫画列表
    @FormUrlEncoded
    @POST("manga/genre-detail")
    suspend fun getCategoryDetail(
        @Field("id") id: Int,
        @Field("free") free: Int,
        @Field("status") status: Int,
        @Field("hot") hot: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): ApiResult<CatalogDetail>

    // 排行榜 类型
    @POST("home/ranking-type")
    suspend fun getRankType(): ApiResult<List<RankType>>

    // 排行榜 具体内容
    @FormUrlEncoded
    @POST("home/ranking-list")
    suspend fun getRankList(@Field("typeId") typeId: Int): ApiResult<List<Recommend>>

    // 更多推荐
    @FormUrlEncoded
    @POST("home/recommended-list")
    suspend fun getMore(
        @Field("id") id: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): ApiResult<List<Recommend>>

    // 更新
    @POST("manga/get-update-tabs")
    suspend fun getUpdateTabs(): ApiResult<List<UpdateTab>>

    // 更新列表
    @FormUrlEncoded
    @POST("manga/update-list")
    suspend fun getUpdateList(
        @Field("week") week: Int
    ): ApiResult<List<UpdateComic>>

    // 我的漫画
    @FormUrlEncoded
    @POST("manga/mine-mangas")
    suspend fun getMyComic(
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): ApiResult<CatalogDetail>

    // 漫画详情
    @FormUrlEncoded
    @POST("manga/detail")
    suspend fun getComicDetail(@Field("work_id") workId: String): ApiResult<Comic>

    // 购买章节
    @FormUrlEncoded
    @POST("manga/chapter-purchase")
    suspend fun buyChapter(
        @Field("work_id") workId: String,
        @Field("chapter_id") chapterId: String
    ): ApiResult<Any>

    // 章节列表
    @FormUrlEncoded
    @POST("v/manga/chapter-list")
    suspend fun getChapterList(@Field("work_id") workId: String): ApiResult<String>

    // 章节内容
    @FormUrlEncoded
    @POST("v/manga/chapter-detail")
    suspend fun getChapterDetail(
        @Field("work_id") workId: String,
        @Field("chapter_id") chapterId: String
    ): ApiResult<String>

    // 收藏这本漫画
    @FormUrlEncoded
    @POST("manga/follow")
    suspend fun follow(@Field("work_id") workId: String): ApiResult<Any>

    // 取消收藏这本漫画
    @FormUrlEncoded
    @POST("manga/unfollow")
    suspend fun unFollow(@Field("work_id") workId: String): ApiResult<Any>

    /**
     * All ids travel in one string form field named word_ids, so a caller must join several work
     * ids into that single value before the call.
     */
    @FormUrlEncoded
    @POST("manga/batch-unfollow")
    suspend fun batchUnFollow(@Field("word_ids") workIds: String): ApiResult<Any>

    // 喜欢的漫画
    @POST("manga/liked")
    suspend fun getLike(): ApiResult<List<Comic>>

    //视频列表
    @POST("welfare/list")
    suspend fun getVideoList(): ApiResult<String>

    /**
     * Fetches the manga/hot-leaderboard list with no parameters and decodes each entry as
     * GalvoRaComic.
     */
    @POST("manga/hot-leaderboard")
    suspend fun galvoRaList(): ApiResult<List<GalvoRaComic>>

    // 退出挽留
    @FormUrlEncoded
    @POST("manga/retain")
    suspend fun exitRetention(@Field("ids") ids:String): ApiResult<ExitRetention>

    /**
     * Sends the feedback text and a contact email as two form fields; the reply's data is typed
     * Any.
     */
    @FormUrlEncoded
    @POST("around/feedback")
    suspend fun feedback(@Field("content") content:String,@Field("email") email:String): ApiResult<Any>

    // 充值评论列表
    @POST("payment/comment")
    suspend fun getPayComment(): ApiResult<List<VipBuyerComment>>


    /**
     * Holds the server addresses as compile-time constants, so they can be read without an
     * ApiService instance; RetrofitClient falls back to BASE_URL.
     */
    companion object {

        // The relative paths above resolve against this value, so it must stay an absolute URL;
        // Retrofit's baseUrl throws IllegalArgumentException for one that does not parse.
        const val BASE_URL = "https://api.comics.example" //正式服
        const val BASE_URL_TEST = "https://api.comics.example" //测试服
    }

}
