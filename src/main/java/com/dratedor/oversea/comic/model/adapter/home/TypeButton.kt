/*
 * Home list row holding buttons, each with a display name and an integer icon.
 */
package com.dratedor.oversea.comic.model.adapter.home

data class TypeButton(
    val list: List<Button> = emptyList()
) {
    data class Button(
        val name: String = "",
        val icon: Int = 0
    )
}
