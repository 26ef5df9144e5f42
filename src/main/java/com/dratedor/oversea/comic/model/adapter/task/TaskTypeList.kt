/*
 * Wraps a single Task.TaskType, default-constructed when none is given.
 */
package com.dratedor.oversea.comic.model.adapter.task

import com.dratedor.oversea.comic.model.Task

data class TaskTypeList(val task: Task.TaskType = Task.TaskType())
