package com.dratedor.oversea.comic.ui.read.rank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.galvora.loadRankData
import com.dratedor.oversea.comic.model.GalvoRaComic
import kotlinx.coroutines.launch

/**
 * The top charts screen: rankData holds the chart, null when it failed to load.
 */
class GalvoRaViewModel : ViewModel() {

    val repository = GalvoRaRepository()

    val rankData = MutableLiveData<List<GalvoRaComic>?>()

    fun load() {
        viewModelScope.launch {
            // Any exception gives null, so the screen shows an error rather than an empty chart.
            rankData.value = try {
                loadRankData()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
