/*
 * Wraps one integer type, which defaults to 0 when absent.
 */
package com.dratedor.oversea.comic.model

data class InviteCode(val type: Int = 0)
