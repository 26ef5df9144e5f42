/*
 * Four required string values; price is held as text, not as a number.
 */
package com.dratedor.oversea.comic.model

data class FirstGoldRecharge(
    val id: String,
    val title: String,
    val price: String,
    val img: String
)
