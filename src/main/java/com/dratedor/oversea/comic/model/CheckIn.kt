/*
 * Holds one check-in result; every field defaults to zero or an empty string.
 */
package com.dratedor.oversea.comic.model

data class CheckIn(
    val gold: Int = 0, //签到金币
    val status: Int = 0, //签到状态
    val title: String = "",
    val coiledDays: Int = 0,
    val isDouble: Int = 0,
)
