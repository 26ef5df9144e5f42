/*
 * Carries an integer renewal flag and an icon string, defaulting to zero and empty.
 */
package com.dratedor.oversea.comic.model

data class SubscribeInfo(
    val isRenewal: Int = 0,
    val icon: String = ""
)
