/*
 * Mutable holder whose url Gson maps to the JSON key videoUrl, with progress starting at zero.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

data class Video(
    @SerializedName("videoUrl")
    var url: String = "",
    var progress: Int = 0
)
