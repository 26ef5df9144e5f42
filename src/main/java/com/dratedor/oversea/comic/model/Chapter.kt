/*
 * Holds one chapter's fields as a mutable data class for Gson, with three properties mapped from
 * differently named JSON keys and the rest matched by name.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON leave these defaults in place.
 */
data class Chapter(
    var id: String? = null,
    var book_id: String? = null,
    var volume_id: Int = 0,
    var idx: Int = 0,
    var title: String? = null,
    var chapter_thumb: String? = null,
    @SerializedName("isvip")
    var isVip: Int = 0,
    var price: Int = 0,
    @SerializedName("addtime")
    var addTime: Long = 0,
    @SerializedName("updatetime")
    var updateTime: Long = 0,
    var check_status: Int = 0,
    var is_buy: Int = 0,
    var view: Int = 0,
    var status: Int = 0,
    var chapter_status: Int = 0,
    var del_time: String? = null,
    var chapter_id: String? = null,
    var work_id: String? = null,
    var thumb: String? = null,
    var sum: Int = 0,
    var create_date: Long = 0,
    var is_read: Int = 0,
    var is_new: Int = 0,
    var checked:Boolean=false
)
