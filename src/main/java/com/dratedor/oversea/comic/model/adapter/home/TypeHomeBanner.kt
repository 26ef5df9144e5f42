package com.dratedor.oversea.comic.model.adapter.home

import ae.EventMessage

import b6.AttachAware

import com.dratedor.oversea.comic.model.Recommend

import xj.EventBus

import z5.ClickScope

data class TypeHomeBanner(
    var list: List<Recommend> = emptyList()
) : AttachAware {

    /**
     * Attach and detach post different event codes with matching text, so receivers can tell the
     * two apart.
     */
    override fun onViewAttachedToWindow(holder: ClickScope) {
        EventBus.instance().post(EventMessage(1058, "homeBannerAttached"))
    }

    override fun onViewDetachedFromWindow(holder: ClickScope) {
        EventBus.instance().post(EventMessage(1057, "homeBannerDetached"))
    }
}
