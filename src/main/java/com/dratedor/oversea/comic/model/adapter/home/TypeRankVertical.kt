/*
 * Home rank row pairing rank types with recommendation lists; by default it holds one empty inner
 * list rather than none.
 */
package com.dratedor.oversea.comic.model.adapter.home

import com.dratedor.oversea.comic.model.RankType
import com.dratedor.oversea.comic.model.Recommend

data class TypeRankVertical(
    val rankTypeList: List<RankType> = emptyList(),
    val list: List<List<Recommend>> = listOf(emptyList())
)
