/*
 * Carries a single hint string, which defaults to empty.
 */
package com.dratedor.oversea.comic.model.adapter.task

data class TaskTypeRefreshHint(
    val hint: String = ""
)
