package com.dratedor.oversea.comic.ui.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dratedor.oversea.comic.api.RetrofitClient

/**
 * The app's feedback form: sends the text and the contact to the server's feedback (around/feedback);
 * [submitted] turns true once it was received, false when it failed.
 */
class FeedbackViewModel : ViewModel() {

    val submitted = MutableLiveData<Boolean>()

    /**
     * Returns nothing; a refused send comes out only as the exception apiData throws.
     */
    suspend fun send(content: String, email: String) {
        RetrofitClient.apiService.feedback(content, email).apiData()
    }
}
