package com.dratedor.oversea.comic.ui.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import be.AppData
import com.dratedor.oversea.comic.api.ApiException
import com.dratedor.oversea.comic.model.CheckIn
import com.dratedor.oversea.comic.model.CheckInList
import com.dratedor.oversea.comic.model.Task
import kotlinx.coroutines.launch

/**
 * The task centre: the daily check-in and its calendar, the task lists (kept as AppData.task too,
 * where the reader finds its newcomer tasks), task progress, rewards and binding an email.
 * A request the server refuses posts the server's message on errorData.
 */
class TaskCenterViewModel(val repository: TaskRepository) : ViewModel() {

    // The task lists
    val taskState = MutableLiveData<Task>()

    // The id of a task whose progress the server counted (finishTask)
    val taskData = MutableLiveData<Int>()

    // A task whose reward was collected
    val rewardData = MutableLiveData<Task.TaskType.TaskItem>()

    /**
     * The check-in card: the days in a row, today's status and the week's calendar.
     */
    val checkInListData = MutableLiveData<CheckInList>()

    // Today's check-in, once the server took it
    val checkInData = MutableLiveData<CheckIn>()

    // The email the server bound
    val bindEmailData = MutableLiveData<String>()

    /**
     * The server's message for a refused request, or the failure's text otherwise.
     */
    val errorData = MutableLiveData<String>()

    fun getTaskList() = request {
        val task = repository.getTaskList()
        // Stored in AppData before it is posted, so the reader finds the same lists as this
        // screen.
        AppData.task = task
        taskState.value = task
    }

    fun getCheckInList() = request {
        checkInListData.value = repository.getCheckInList()
    }

    fun checkIn() = request {
        checkInData.value = repository.checkIn()
    }

    // isDouble asks for the doubled reward; the server doubles only tasks that allow it
    fun getTaskReward(item: Task.TaskType.TaskItem, isDouble: Boolean) = request {
        // A refused reward throws here, so rewardData is posted only for a reward the server gave.
        repository.getTaskReward(item.parentType, isDouble, item.id)
        rewardData.value = item
    }

    fun finishTask(taskId: Int) = request {
        repository.taskComplete(taskId)
        // Posted only when the server has counted the progress; a refusal goes to errorData.
        taskData.value = taskId
    }

    fun bindEmail(email: String) = request {
        repository.bindEmail(email)
        bindEmailData.value = email
    }

    /**
     * Each request runs in viewModelScope and is cancelled when the view model is cleared.
     */
    private fun request(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: ApiException) {
                // An ApiException carries the server's own message in msg.
                errorData.value = e.msg
            } catch (e: Exception) {
                // Any other failure posts its message, or the exception's text when it has no
                // message.
                errorData.value = e.message ?: e.toString()
            }
        }
    }
}
