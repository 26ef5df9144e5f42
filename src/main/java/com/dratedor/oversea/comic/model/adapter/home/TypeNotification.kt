/*
 * Home notification row carrying only its text, empty by default.
 */
package com.dratedor.oversea.comic.model.adapter.home

data class TypeNotification(
    val text: String = ""
)
