/*
 * Home list row holding comic database entities, empty by default.
 */
package com.dratedor.oversea.comic.model.adapter.home

import com.dratedor.oversea.comic.model.database.entity.ComicEntity

data class TypeHistory(
    val list: List<ComicEntity> = emptyList()
)
