/*
 * Holds app configuration mapped by Gson; contactUrl and ip are filled from the JSON keys named in
 * @SerializedName, not from their property names.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class Config(
    var adStatus:Int = 0,
    var incentiveVideoAdSwitch:Int = 0,
    var screenAdSwitch:Int = 0,
    var screenAd:Long = 30, //启动页-广告-升级
    var openScreenAd:Long = 0, //启动页-广告-升级资源位id
    var weekVip:Boolean = false,
    var version:Version? = null,
    var welfare:Int = 0,
    var taskCenterSwitch:Int= 0,
    var waitingAreaFree: Int = 0,
    var coupon: Int = 0,
    @SerializedName("onlineCustomer") var contactUrl: String? = null ,
    @SerializedName("ipRegular") var ip: IPLocation? = null,
    var inviteCodeList: List<String> = listOf()
)
