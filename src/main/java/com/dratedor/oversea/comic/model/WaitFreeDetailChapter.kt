/*
 * Holds one chapter's fields; isNew is the only var, so it is the one field that can change after
 * construction.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

data class WaitFreeDetailChapter(
    val comicId:Int,
    val chapterId:Int,
    val title:String,
    val price:Int,
    val thumb:String,
    val status:Int=1,
    val sum:Int=0,
    val day:Int=0,  //剩余天数
    val isRead:Int=0,  //当前章节已读
    val isBuy:Int=0,   //当前章节是否购买 1是
    var isNew:Int=0,

    @SerializedName("position")
    val lastRead:Int=0
)
