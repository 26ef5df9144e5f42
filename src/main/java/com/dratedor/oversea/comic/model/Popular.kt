/*
 * Groups banner Recommend items with hot and recommend lists of PopularType sections.
 */
package com.dratedor.oversea.comic.model

data class Popular(
    var banner: List<Recommend> = mutableListOf(),
    var hotList: List<PopularType> = mutableListOf(),
    var recommendList: List<PopularType> = mutableListOf()
)
