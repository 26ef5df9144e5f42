package com.dratedor.oversea.comic.model.adapter.waitfree

import com.drake.brv.item.ItemAttached as ItemWindowCallback

import com.dratedor.oversea.comic.model.Recommend

import analytics.Analytics

import util.ContextProvider

import com.drake.brv.BindingAdapter.BindingViewHolder as ClickScope

data class TypeBanner(
    val bannerList: List<Recommend> = emptyList()
) : ItemWindowCallback {

    /**
     * Logs a module-show event each time the banner attaches, so re-attaching after scrolling logs
     * again.
     */
    override fun onViewAttachedToWindow(holder: ClickScope) {
        Analytics.logEvent(ContextProvider.get(), mapOf("moduleshow" to "banner"), false)
    }

    /**
     * Nothing to do on detach; only attach is tracked.
     */
    override fun onViewDetachedFromWindow(holder: ClickScope) {
    }

}
