/*
 * Titled comic list for a grid row; column defaults to two.
 */
package com.dratedor.oversea.comic.model.adapter.task

import com.dratedor.oversea.comic.model.Comic

data class TaskTypeGrid(
    var id: Int = 0,
    var title: String = "",
    val column: Int = 2,
    var list: List<Comic> = emptyList()
)
