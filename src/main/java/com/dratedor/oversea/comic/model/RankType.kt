/*
 * Holds one rank category that Gson fills, reading the JSON keys typeId and titleImg into id and
 * image.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so missing JSON fields stay at -1 or empty.
 */
data class RankType(
    @field:SerializedName("typeId") val id: Int = -1,
    val title: String="",
    var icon:String="",
    @field:SerializedName("titleImg")
    var image:String = ""
)
