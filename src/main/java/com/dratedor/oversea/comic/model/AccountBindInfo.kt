/*
 * Holds nullable google and facebook values; either may be absent.
 */
package com.dratedor.oversea.comic.model

data class AccountBindInfo(
    val google:String?,
    val facebook:String?
)
