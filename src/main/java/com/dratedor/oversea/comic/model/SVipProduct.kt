/*
 * Describes a product whose JSON keys id and img fill productId and image through Gson.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

data class SVipProduct(
    @SerializedName("id") var productId: String = "",
    var title: String = "",
    var price: String = "",
    @SerializedName("img") var image: String = ""
)
