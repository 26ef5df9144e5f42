/*
 * Named home list row carrying an optional, nullable list of catalogs.
 */
package com.dratedor.oversea.comic.model.adapter.home

import com.dratedor.oversea.comic.model.Catalog

data class TypeCatalog(
    val name: String = "",
    val list: List<Catalog>? = null
)
