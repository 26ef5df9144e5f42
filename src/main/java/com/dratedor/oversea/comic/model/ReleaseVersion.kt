/*
 * Groups comics under an integer type; without input, the list defaults to empty.
 */
package com.dratedor.oversea.comic.model

data class ReleaseVersion(
    val type: Int = 0,
    val list: List<RVComic> = listOf(),
) {
    data class RVComic(
        val comicId: Int = 0,
        val title: String = "",
        val cover: String = "",
        val chapterId: Int = 0,
    )
}
