/*
 * Every field is a mutable var with a default value.
 */
package com.dratedor.oversea.comic.model

data class Catalog(
    var id:Int=0,
    var name:String="",
    var check: Boolean = false,
    var background:Int = 0
    )
