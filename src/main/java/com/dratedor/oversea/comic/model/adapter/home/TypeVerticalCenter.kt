/*
 * Home row with id, title and nullable recommendations; as a plain class it compares by identity.
 */
package com.dratedor.oversea.comic.model.adapter.home

import com.dratedor.oversea.comic.model.Recommend

class TypeVerticalCenter(
    var id: Int = 0,
    var title: String = "",
    var list: List<Recommend>? = null
)
