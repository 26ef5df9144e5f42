package com.dratedor.oversea.comic.model.adapter

/**
 * 我的页面按钮
 *
 * @property title 标题
 * @property icon 图标
 * @property subTitle 子标题，可为null
 * @property isSwitch 是否开关按钮
 * @property isLast 是否最后一个按钮
 */
data class MineButton(
    val title: String,
    val icon: Int,
    val subTitle: String? = null,
    val isSwitch: Boolean = false,
    val isLast: Boolean = false
)
