/*
 * Titled Recommend list for a grid row, two columns by default; each view attach logs its title as
 * moduleshow.
 */
package com.dratedor.oversea.comic.model.adapter.waitfree

import com.drake.brv.item.ItemAttached

import com.dratedor.oversea.comic.model.Recommend

import analytics.Analytics

import util.ContextProvider

import com.drake.brv.BindingAdapter.BindingViewHolder

data class WaitTypeGrid(
    var id: Int = 0,
    var title: String = "",
    val column: Int = 2,
    val list: List<Recommend> = emptyList()
) : ItemAttached {

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        Analytics.logEvent(ContextProvider.get(), mapOf("moduleshow" to title), false)
    }

    /**
     * Detaching does nothing, so an item that re-enters the screen logs again.
     */
    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
    }
}
