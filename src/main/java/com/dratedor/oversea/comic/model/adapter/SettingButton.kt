package com.dratedor.oversea.comic.model.adapter

/**
 * 设置按钮数据
 *
 * @property title 标题
 * @property subTitle 子标题
 * @property isLast 是否最后一个按钮
 */
data class SettingButton(
    val title: String,
    var subTitle: String = "",
    val isLast: Boolean = false
) {
}
