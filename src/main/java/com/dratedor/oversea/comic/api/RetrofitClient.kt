/*
 * Builds the Retrofit client behind every ApiService call and exposes the generated ApiService
 * proxy. init must run before apiService is read; the base URL comes from the comic.baseUrl system
 * property, else ApiService.BASE_URL.
 */
package com.dratedor.oversea.comic.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object RetrofitClient {

    lateinit var apiService: ApiService

    private lateinit var retrofit: Retrofit

    fun init(){
        retrofit = Retrofit.Builder()
            .client(
                OkHttpClient.Builder().apply {
                    // Zero turns off OkHttp's whole-call timeout; the connect, read and write
                    // timeouts still apply.
                    callTimeout(0, TimeUnit.SECONDS)
                    addInterceptor(ApiInterceptor(false))
                }.build()
            )
            // The server address can be set with -Dcomic.baseUrl (the local comic server); default BASE_URL
            .baseUrl(System.getProperty("comic.baseUrl", ApiService.BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        apiService = retrofit.create(ApiService::class.java)
    }
 
}
