package com.dratedor.oversea.comic.api

/**
 * Thrown by ApiResult.apiData() when the server answers with a code other than 200.
 */
class ApiException(val code: Int, val msg: String) : Exception(msg)
