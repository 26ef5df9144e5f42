/*
 * One cashier desk entry; Gson reads isFirstScreenDisplay from is_first_screen_display, and
 * isChecked stays mutable.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

data class CashierDeskItem(
    val type:String="",
    val icon:String="",
    val name:String="",
    val detail:String="",
    @SerializedName("is_first_screen_display")
    val isFirstScreenDisplay :Int = 0,
    var isChecked:Boolean = false
)
