/*
 * Banner item holding Recommend entries, logging a moduleshow event each time its view is
 * attached.
 */
package com.dratedor.oversea.comic.model.adapter.waitfree

import com.drake.brv.item.ItemAttached

import com.dratedor.oversea.comic.model.Recommend

import analytics.Analytics

import util.ContextProvider

import com.drake.brv.BindingAdapter.BindingViewHolder

data class TypeBanner(
    val bannerList: List<Recommend> = emptyList()
) : ItemAttached {

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        // Always sends the fixed value "banner", whereas the other items send their title.
        Analytics.logEvent(ContextProvider.get(), mapOf("moduleshow" to "banner"), false)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
    }

}
