/*
 * Exception carrying its text in msg; the inherited message stays null.
 */
package com.dratedor.oversea.comic.api

class FlowException(val msg: String) : Exception()
