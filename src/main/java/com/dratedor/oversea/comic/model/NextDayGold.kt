/*
 * Carries a single integer gold amount, 0 when not supplied.
 */
package com.dratedor.oversea.comic.model

data class NextDayGold(val gold: Int = 0)
