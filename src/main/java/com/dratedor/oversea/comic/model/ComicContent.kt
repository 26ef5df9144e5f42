/*
 * Holds one content item's url, size and position fields; every property defaults to an empty
 * string or zero.
 */
package com.dratedor.oversea.comic.model

data class ComicContent(
    var url: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var id: String = "",
    var title: String = "",
    var position: Int = 0,
    var count: Int = 0,
    var type: Int = 0,
)
