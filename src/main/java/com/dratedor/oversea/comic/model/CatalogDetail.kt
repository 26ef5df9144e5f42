/*
 * page and limit are mutable; the Comic list defaults to null.
 */
package com.dratedor.oversea.comic.model

data class CatalogDetail(
    var page:Int = 0,
    var limit:Int = 0,
    val list:List<Comic>?=null

)
