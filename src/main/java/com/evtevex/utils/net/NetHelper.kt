/*
 * Holds one OkHttp client for the app and builds Retrofit services on it. Each create call makes a
 * new Retrofit on the ApiURL.getBaseFmUrl() value read at that moment, so a changed base URL
 * applies to services created afterwards. Bodies are read by fastjson, and calls return RxJava 2
 * types.
 */
package com.evtevex.utils.net

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.interceptor.LogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** Builds the Retrofit services on the current ApiURL.getBaseFmUrl(); requests carry the login token. */
class NetHelper private constructor() {
    private val client = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("token", UserManager.getToken()).build()) }
        .addInterceptor(LogInterceptor())
        .build()

    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(ApiURL.getBaseFmUrl())
        .client(client)
        .addConverterFactory(Retrofit2ConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(service)

    companion object {
        // The lazy delegate is synchronized by default, so only one client is ever built, however
        // many threads ask first.
        private val helper by lazy { NetHelper() }

        @JvmStatic
        fun getInstance() = helper
    }
}
