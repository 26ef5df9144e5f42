/*
 * Home horizontal row with mutable id, title and a nullable recommendation list.
 */
package com.dratedor.oversea.comic.model.adapter.home

import com.dratedor.oversea.comic.model.Recommend

data class TypeHorizontal(
    var id: Int = 0,
    var title: String = "",
    var list: List<Recommend>? = null
)
