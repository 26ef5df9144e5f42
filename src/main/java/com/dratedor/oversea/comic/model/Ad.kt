/*
 * Immutable ad record with no defaults, so every field must be supplied at construction.
 */
package com.dratedor.oversea.comic.model

data class Ad(
    val id:Int,
    val adId:Int,
    val name:String,
    val dumpType:Int,
    val bookId:Int,
    val chapterId:Int,
    val H5:String, // 跳转地址
    val icon:String,
    val startTime:Long,
    val endTime:Long,
    val loginType:String, //  是否需要登录
    val showType:Int
)
