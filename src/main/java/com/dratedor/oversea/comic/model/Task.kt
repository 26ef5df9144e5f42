/*
 * Models a task list for Gson: a Task holds a normal and a newbie TaskType, each with a title, a
 * description and its own TaskItem list.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

class Task(
    val normalList: TaskType = TaskType(),
    val newbieList: TaskType = TaskType(),
) {
    data class TaskType(
        val title: String = "",
        val desc: String = "",
        val list: List<TaskItem> = emptyList(),
    ) {
        /**
         * Fields default to zero or empty text; parentType, read from the JSON key type, is kept
         * as text and defaults to "0".
         */
        data class TaskItem(
            val id: Int = 0,
            val title: String = "",
            val subTitle: String = "",
            val buttonText: String = "",
            val icon: String = "",
            val isDouble: Int = 0,
            val maxCount: Int = 0,
            val completedCount: Int = 0,
            val highlight: Int = 0,
            val coin: Int = 0,
            val status: Int = 0,
            val taskType: Int = 0,
            val taskTimes: Int = 0,
            val date: String = "",
            @SerializedName("type")
            val parentType: String = "0"
        )
    }
}
