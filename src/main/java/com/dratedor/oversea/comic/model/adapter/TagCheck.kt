package com.dratedor.oversea.comic.model.adapter

/**
 * 可选中的标签
 *
 * @property name 标签名
 * @property check 是否选中
 */
data class TagCheck(
    val name: String,
    var check: Boolean = false
)
