/*
 * Holds one hint string as an item; it defaults to empty.
 */
package com.dratedor.oversea.comic.model.adapter.task

data class TaskTypeRuleHint(
    val hint: String = ""
)
