/*
 * A week tab for Gson; JSON key isCurrentWeek fills isToday.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

data class UpdateTab(
    val weekNum: Int,
    val label: String,
    @SerializedName("isCurrentWeek")
    val isToday: Boolean
)
