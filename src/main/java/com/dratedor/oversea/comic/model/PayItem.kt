/*
 * Gson reads the JSON keys productId, money and orderSn into sku, price and orderId; currency
 * defaults to RUB.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

data class PayItem(
    @SerializedName("productId")
    val sku: String = "",
    @SerializedName("money")
    val price: String = "",
    @SerializedName("orderSn")
    val orderId: String = "",
    val currency: String = "RUB",
    val isRenewal: Int = 0
)
