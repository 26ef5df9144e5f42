/*
 * Mutable holder whose fields default to zero or null, so any of them may be omitted.
 */
package com.dratedor.oversea.comic.model

data class Version(
    var type:Int=0,
    var versionCode:Int=0,
    var versionName:String?=null,
    var url:String?=null,
    var apkSize:Long=0,
    var title:String?=null,
    var subtitle:String?=null,
    var content:String?=null
)
