package com.dratedor.oversea.comic.model.adapter

/**
 * VIP会员的权益文字说明
 *
 * @property icon 图标
 * @property title 标题
 * @property desc 描述
 */
data class VipBenefitDesc(
    val icon: Int,
    val title: String,
    val desc: String
)
