package com.dratedor.oversea.comic.ui.home.hot.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.HomeRepository
import com.dratedor.oversea.comic.model.UpdateComic
import com.dratedor.oversea.comic.model.UpdateTab
import kotlinx.coroutines.launch

/**
 * The Hot tab's Update page: the weekdays (manga/get-update-tabs) and the comics updated on the
 * chosen one (manga/update-list). A failed load gives null.
 */
class UpdateViewModel : ViewModel() {

    val repository = HomeRepository()

    val tabs = MutableLiveData<List<UpdateTab>?>()

    val updateList = MutableLiveData<List<UpdateComic>?>()

    fun loadTabs() {
        viewModelScope.launch {
            // Null on failure, so an empty list still means no tabs.
            tabs.value = try {
                repository.getUpdateTabs()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun loadList(week: Int) {
        viewModelScope.launch {
            // Each call starts its own request, and its result replaces the list.
            updateList.value = try {
                repository.getUpdateList(week)
            } catch (e: Exception) {
                // The failure is only printed; observers see null.
                e.printStackTrace()
                null
            }
        }
    }
}
