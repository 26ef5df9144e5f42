package com.dratedor.oversea.comic.model.adapter.waitfree

import b6.ItemWindowCallback

import com.dratedor.oversea.comic.model.Recommend

import p6.Analytics

import q6.SpanStyleUtils

import z5.ClickScope

data class TypeBanner(
    val bannerList: List<Recommend> = emptyList()
) : ItemWindowCallback {

    /**
     * Logs a module-show event each time the banner attaches, so re-attaching after scrolling logs
     * again.
     */
    override fun onViewAttachedToWindow(holder: ClickScope) {
        Analytics.logEvent(SpanStyleUtils.currentApp(), mapOf("moduleshow" to "banner"), false)
    }

    /**
     * Nothing to do on detach; only attach is tracked.
     */
    override fun onViewDetachedFromWindow(holder: ClickScope) {
    }

}
