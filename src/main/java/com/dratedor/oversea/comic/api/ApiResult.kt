/*
 * Wraps an API reply; apiData returns data only for code 200 and otherwise throws ApiException
 * with code and msg.
 */
package com.dratedor.oversea.comic.api

/**
 * 功能：接口返回数据结构
 */
data class ApiResult<T>(
    val code: Int,
    val msg: String,
    val data: T
) {
    fun apiData(): T {
        if (code != 200) {
            throw ApiException(code, msg)
        }
        return data
    }
}
