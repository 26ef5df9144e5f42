/*
 * All four fields are Strings, including adId, unlike the Int adId in Ad.
 */
package com.dratedor.oversea.comic.model

data class AdDetail(
       val type:String="",
       val adId:String="",
       val title:String="",
       val sort:String=""

)
