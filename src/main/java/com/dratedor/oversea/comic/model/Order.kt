package com.dratedor.oversea.comic.model

/**
 * One order of the user's order list: its number, the product bought and how it was paid.
 */
data class Order(
    val orderSn: String = "",
    val productId: String = "",
    val payType: String = "",
    val money: String = "",
    val currency: String = "RUB"
)
