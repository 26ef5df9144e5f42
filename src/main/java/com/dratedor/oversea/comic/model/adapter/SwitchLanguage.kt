package com.dratedor.oversea.comic.model.adapter

/**
 * Switch language
 *
 * @property language 语言名称
 * @property shortName 语言简称
 * @property isLast 是否最后一项
 * @property checked 是否选中
 */
data class SwitchLanguage(
    val language: String,
    val shortName: String,
    val isLast: Boolean = false,
    var checked: Boolean = false
)
