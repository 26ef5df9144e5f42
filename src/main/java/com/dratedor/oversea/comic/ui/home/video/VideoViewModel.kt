/*
 * Loads the video tab's list each time load() is called. It fetches the welfare list as text,
 * normalizes it with StringUtils.normalize, and parses it with Gson into videoList. Null means
 * nothing could be loaded.
 */
package com.dratedor.oversea.comic.ui.home.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Video
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import util.StringUtils

/**
 * The video tab: the welfare videos (welfare/list, a JSON text); null when they fail to load.
 */
class VideoViewModel : ViewModel() {

    val videoList = MutableLiveData<List<Video>?>()

    fun load() {
        viewModelScope.launch {
            // Any exception, whether from the request or the parse, publishes null, which is
            // distinct from an empty list.
            videoList.value = try {
                val json = StringUtils.normalize(RetrofitClient.apiService.getVideoList().apiData())
                // The anonymous TypeToken keeps List<Video> at runtime, so Gson builds Video
                // objects. Gson returns null for empty text, which then looks like a failure.
                Gson().fromJson<List<Video>>(json, object : TypeToken<List<Video>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
