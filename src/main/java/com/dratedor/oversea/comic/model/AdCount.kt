/*
 * Carries surplusNum, which defaults to 0 if no argument is passed.
 */
package com.dratedor.oversea.comic.model

data class AdCount(
    val surplusNum:Int = 0
)
