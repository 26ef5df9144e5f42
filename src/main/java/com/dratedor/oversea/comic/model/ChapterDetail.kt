package com.dratedor.oversea.comic.model

/**
 * Every field has a default, so a missing or absent value becomes 0 or an empty string or list.
 * Flags like isPrev and isNext are Ints, not Booleans.
 */
data class ChapterDetail(
    var workTitle: String = "",//	作品名字
    var workThumb: String = "",//作品封面
    var chapterId: String = "",//	章节ID
    var title: String = "",//章节名字
    var status: Int = 0,//	漫画状态
    var buyStatus: Int = 0,//	是否购买
    var content: List<ComicContent> = listOf(),//	漫画内容
    var commentSum: Int = 0,//	评论数量
    var isPrev: Int = 0,//	是否有上一章
    var prevChapterId: String = "",//	上一章ID
    var isNext: Int = 0,//	是否有下一章
    var nextChapterId: String = "",//下一章id
    var vipComic: Int = 0,//是否为vip漫画
)
