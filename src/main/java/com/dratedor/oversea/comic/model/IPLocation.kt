/*
 * Holds a url, country, prov and city, each an optional string.
 */
package com.dratedor.oversea.comic.model

data class IPLocation(
    val url: String?,
    val country: String?,
    val prov: String?,
    val city: String?
)
