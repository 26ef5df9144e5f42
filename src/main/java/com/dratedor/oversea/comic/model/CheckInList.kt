/*
 * Holds check-in data: today's status, coiledDays, and one CheckInInfo entry for each listed day.
 */
package com.dratedor.oversea.comic.model

//签到列表
data class CheckInList(
    val coiledDays: Int = 0,
    val todayStatus: Int = 0,//	是否签到过
    val list: List<CheckInInfo> = listOf(),
) {
    /**
     * One listed day's entry; missing fields default to zero or empty.
     */
    data class CheckInInfo(
        val day: Int = 0,
        val title: String = "",
        val type: Int = 0,
        val icon: String = "",
        val gold: Int = 0,//加金币数量
        val isSign: Int = 0,//是否签到过
    )
}
