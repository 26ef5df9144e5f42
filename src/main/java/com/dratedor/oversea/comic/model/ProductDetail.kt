package com.dratedor.oversea.comic.model

/**
 * Price fields stay as strings for display; only send_coin, type, is_first and isRenewal are
 * numeric codes. The type code picks the cell layout (0 highlighted, 5 membership recharge). Empty
 * strings, not null, mean no corner mark, discount or strikethrough price, so checks must test for
 * blank.
 */
data class ProductDetail(
    var id: String = "",
    /* 价格 */
    var price: String? = null,
    /* 原价，无原价为空 */
    var originalPrice: String? = null,
    /* 金额等价，无等价为空 */
    var equivalentPrice: String? = null,
    var title: String? = null,
    var send_coin: Int = 0,//赠币
    var type: Int = 0,//0   高亮Cell,1,普通ceII,2,三个商品(价格低)，3，三个商品（价格高）4,底部介绍 5->充值会员 6->单行 7->单列
    var is_first: Int = 0,//是否是首充：1是，0否
    var center_info: String? = null,
    var sub_title_a: String? = null,// 底部文字1
    var sub_title_b: String? = null,// 底部文字2
    var sub_title_c: String? = null,// 底部文字3
    var corner_mark: String = "",// 角标
    var desc: String = "",//折扣优惠（没有则为空）
    var strikethrough: String = "",//优惠后价格（没有则为空）
    val icon: String = "",
    val isRenewal: Int = 0,// 是否为续订: 0否 1-是月卡续订 2-是年卡续订
    var checked: Boolean = false,
    var isMoreItem:Boolean=false,
    var coupon: Coupon? = null,
)
