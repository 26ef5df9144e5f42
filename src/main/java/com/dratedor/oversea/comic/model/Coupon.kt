/*
 * Coupon data whose every property defaults to zero or an empty string.
 */
package com.dratedor.oversea.comic.model

data class Coupon(
    var id: Int = 0,
    var received: Int = 0,
    var title: String = "",
    var amount: Int = 0,
    var type: String = "",
    var url: String = "",
    var remainTime: Long = 0,
    var img: String = "",
    var float: String = "",
)
