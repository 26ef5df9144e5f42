/*
 * Home banner row carrying its recommendations; through BRV's ItemAttached callbacks it posts an
 * EventMessage on the default EventBus whenever its view attaches to or detaches from the window.
 */
package com.dratedor.oversea.comic.model.adapter.home

import ae.EventMessage

import com.drake.brv.item.ItemAttached

import com.dratedor.oversea.comic.model.Recommend

import org.greenrobot.eventbus.EventBus

import com.drake.brv.BindingAdapter.BindingViewHolder

data class TypeHomeBanner(
    var list: List<Recommend> = emptyList()
) : ItemAttached {

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        // Posted on every attach, so subscribers can react each time the banner scrolls back into
        // view.
        EventBus.getDefault().post(EventMessage(1058, "homeBannerAttached"))
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        EventBus.getDefault().post(EventMessage(1057, "homeBannerDetached"))
    }
}
