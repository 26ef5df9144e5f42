package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can build through it, and keys absent from the JSON keep these defaults (empty strings, 0).
 * Flags are Int, not Boolean, so test against 1. The last three properties are val and cannot be
 * reassigned from Kotlin after parsing.
 */
data class User(
    var id: String = "",
    @SerializedName("username")
    var userName: String = "",
    var mobile: String = "",
    //状态（0：禁用；1：启用）
    var status: Int = 0,
    //VIP会员（0：否；1：是）
    @SerializedName("isvip")
    var isVip: Int = 0,
    // vip开始时间
    @SerializedName("vipstime")
    var vipStartTime: String = "",
    // vip结束时间
    @SerializedName("vipetime")
    var vipExpiredTime: String = "",
    //性别（1：女；2：男），服务器传值默认为“1”，实际意义为“空”
    var sex: Int = 1,
    //头像
    @SerializedName("cover_img")
    var coverImg: String = "",
    //刷新授权码
    @SerializedName("refresh_token")
    var refreshToken: String = "",
    //授权码
    @SerializedName("access_token")
    var accessToken: String = "",
    @SerializedName("idnumber")
    var idNumber: String = "",
    //今日领取打赏token
    var token: String = "",
    //	头像链接
    var thumb: String = "",
    //	是否设置密码：1是，0否
    @SerializedName("ispassword")
    var isPassword: Int = 0,
    //类型(1用户充值中心，2专用渠道，3客户端)
    var type: Int = 0,
    //是否是新用户(1:新用户0:老用户)
    var isNewUser: Int = 0,
    //是否签到: 0|1(代表未签到，已签到) (用于赚宝石渠道)
    var sign: String = "",
    //宝石数量，赚宝石渠道专属
    var score: Int = 0,
    // 1开自动购买下一话功能，0为关闭
    @SerializedName("auto_buy")
    var autoBuy: Int = 0,
    // 0.未签到 1.已签到
    var todaySign: Int = 0,
    // 激励类福利 看广告解锁章节 当前免费阅读 剩余章节次数(全平台)
    var watchAdUnlockChapterCount: Int = 0,
    // 任务共领取的金币数量 (大于0时，则表示有新的金币奖励 需要领取)
    var taskRewardNotReceived: Int = 0,
    // 游客 (0否: 该账号正常  1是：游客模式)
    var isTourist: Int = 0,
    // 加入会员日期  xxxx-xx-xx
    var jointMember: String = "",
    // 隐私模式（0：否； 1：是）
    var privacyMode: Int = 0,
    // 弹窗样式，0为关闭，1为样式1, 2为样式2 3为样式3
    val popupType:Int = 0,
    // 是否是部分会员 0正常会员 1部分会员,限制观影
    val isSubscriberVip:Int=0,
    // 等待解锁免费开关
    val waitingAreaFree:Int=0
)
