/*
 * Titled Recommend list for a horizontal row; each view attach logs its title under moduleshow.
 */
package com.dratedor.oversea.comic.model.adapter.waitfree

import com.drake.brv.item.ItemAttached

import com.dratedor.oversea.comic.model.Recommend

import analytics.Analytics

import util.ContextProvider

import com.drake.brv.BindingAdapter.BindingViewHolder

data class WaitTypeHorizontal(
    var id: Int = 0,
    var title: String = "",
    var list: List<Recommend> = emptyList()
) : ItemAttached {

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        Analytics.logEvent(ContextProvider.get(), mapOf("moduleshow" to title), false)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
    }

}
