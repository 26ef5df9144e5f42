/*
 * Mutable holder of three strings that default to empty and a rating that defaults to zero.
 */
package com.dratedor.oversea.comic.model

data class VipBuyerComment(
    var name: String = "",
    var content: String = "",
    var avatar: String = "",
    var rating: Int = 0
)
