package me

import com.dratedor.oversea.comic.ui.advertise.AdvertiseViewModel
import com.dratedor.oversea.comic.ui.home.MainActivity
import rj.collectFlow

suspend fun advertiseFlowCollector(activity: MainActivity) {
    // The cast throws if the view model value is not an AdvertiseViewModel.
    collectFlow((activity.advertiseViewModel.value as AdvertiseViewModel).advertiseFlow, AdvertiseFlowHandler())
}
