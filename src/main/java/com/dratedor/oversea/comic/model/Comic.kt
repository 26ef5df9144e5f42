/*
 * Carries one comic's details; every property is mutable and has a default, so an empty Comic can
 * be filled in later.
 */
package com.dratedor.oversea.comic.model

/**
 * Data-class equality covers every property, checked included, so toggling it changes equals and
 * hashCode.
 */
data class Comic(
    var id: String = "",
    var title: String = "",
    var describe: String = "",
    var hThumb: String = "",
    var vThumb: String = "",
    var view: String = "",
    var author: String = "",
    var date: String = "",
    var collect: String = "",
    var isEnd: Int = 0,
    var ad: Int = 0,
    var nowChapter: String = "",
    var firstChapterId: String = "",
    var categories: List<String> = listOf(),
    var isFollow: Int = 0,
    var heat: Int = 0,
    var free: Int = 0,
    var isNew: Int = 0,
    var followTime: String = "",
    var checked: Boolean = false,
    var isWaitingAreaFree: Int = 0,
)
