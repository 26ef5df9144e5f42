package com.dratedor.oversea.comic.ui.task

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.CheckIn
import com.dratedor.oversea.comic.model.CheckInList
import com.dratedor.oversea.comic.model.Task

/**
 * The task centre's endpoints. A refused request (for example a second check-in on one day) is
 * thrown as ApiException with the server's message.
 */
class TaskRepository {

    /**
     * apiData returns the reply's data, or throws the ApiException of a refused request.
     */
    suspend fun checkIn(): CheckIn = RetrofitClient.apiService.checkIn().apiData()

    suspend fun getCheckInList(): CheckInList = RetrofitClient.apiService.getCheckInList().apiData()

    suspend fun getTaskList(): Task = RetrofitClient.apiService.getTaskList().apiData()

    /**
     * Only success matters here, so the reply's data is returned as Any? and never read.
     */
    suspend fun getTaskReward(type: String, isDouble: Boolean, taskId: Int): Any? =
        RetrofitClient.apiService.getTaskReward(type, if (isDouble) "1" else "0", taskId.toString()).apiData()

    suspend fun taskComplete(taskId: Int): Any? = RetrofitClient.apiService.taskComplete(taskId).apiData()

    suspend fun bindEmail(email: String): Any? = RetrofitClient.apiService.bindEmail(email).apiData()
}
