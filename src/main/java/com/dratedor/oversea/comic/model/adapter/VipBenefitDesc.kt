package com.dratedor.oversea.comic.model.adapter

/**
 * VIP会员的权益文字说明
 *
 * @property image 图标
 * @property title 标题
 * @property description 描述
 */
data class VipBenefitDesc(
    val image: Int,
    val title: String,
    val description: String
)
