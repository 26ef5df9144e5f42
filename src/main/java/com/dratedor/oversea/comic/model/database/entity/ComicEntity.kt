/*
 * Room row in table comicHistory pairing a comic's name and cover with a chapter position, count,
 * update time and checked flag.
 */
package com.dratedor.oversea.comic.model.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "comicHistory")
data class ComicEntity(
        @PrimaryKey(autoGenerate = true)
        var comicId: Int,
        var comicName: String? = null,
        var comicCover: String? = null,
        var hThumb: String? = null,
        var userid: String? = null,
        var chapterId: String? = null,
        var chapterName: String? = null,
        var chapterPosition: Int? = null,
        var chapterCount: Int? = null,
        var updateTime: Long? = null,
        var checked: Boolean = false)
