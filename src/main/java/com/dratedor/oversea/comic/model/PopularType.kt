/*
 * A titled section whose Recommend list may be null; styleType defaults to 2.
 */
package com.dratedor.oversea.comic.model

data class PopularType(
    var id: Int = 0,
    var styleType: Int = 2,
    var title: String = "",
    var list: List<Recommend>? = null
)
