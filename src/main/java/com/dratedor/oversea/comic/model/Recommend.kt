/*
 * Holds one recommended entry in mutable, nullable fields; a missing value stays null, except
 * dumpType and plat, which default to 2 and 0.
 */
package com.dratedor.oversea.comic.model

data class Recommend(
    var bookId: Int? = null, var chapterId: Int? = null,
    var dumpType: Int? = 2, var h5Url: String? = null,
    var thumb: String? = null, var desc: String? = null,
    var title: String? = null, var mark: String? = null,
    var categories: List<String>? = null, var ratio: String? = null,
    var width: Int? = null, var height: Int? = null,
    var plat: Int? = 0,
)
