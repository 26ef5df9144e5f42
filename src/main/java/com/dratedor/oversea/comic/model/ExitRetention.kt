/*
 * Holds an id, thumb and chapterId, all required because none has a default.
 */
package com.dratedor.oversea.comic.model

data class ExitRetention(
    val id:Int,
    val thumb:String,
    val chapterId:Int
)
