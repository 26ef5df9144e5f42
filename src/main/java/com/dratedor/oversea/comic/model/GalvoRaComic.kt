package com.dratedor.oversea.comic.model

/**
 * Every field lacks a default, so construction needs all seven values; chapterId is the last
 * chapter read.
 */
data class GalvoRaComic(
    val id: Int,// 漫画ID
    val thumb: String,//	 漫画封面
    val chapterId: Int,//	 上次阅读到的章节 ID
    val name: String,//	 漫画名称
    val desc: String,//	 漫画介绍
    val ranking: Int,//排名
    val hot: Long,//热度
)
