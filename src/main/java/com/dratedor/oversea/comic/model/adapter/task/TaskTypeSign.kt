/*
 * Wraps one CheckInList, default-constructed when the caller passes none.
 */
package com.dratedor.oversea.comic.model.adapter.task

import com.dratedor.oversea.comic.model.CheckInList

data class TaskTypeSign(
    val checkInList: CheckInList = CheckInList()
)
