/*
 * Builds the two shared Retrofit service instances and the safeCall wrapper that turns thrown
 * exceptions into Fail results. Both base URLs read the same server.url system property, so
 * setting it points both services at one host; otherwise each uses its own default.
 */
@file:JvmName("MainServiceKt")

package com.mellaza.gjyyw.api

import com.velbelix.gjyunyingw.net.RetrofitHelper
import com.mellaza.gjyyw.base.AsyncResult
import com.mellaza.gjyyw.base.Fail
import com.mellaza.gjyyw.base.Success
import kotlin.coroutines.cancellation.CancellationException

private val ACTIVE_URL = System.getProperty("server.url", "https://www.activity.example/")//活动
private val BASE_URL = System.getProperty("server.url", "https://mobile.api.example/")//正式

val activeService: ActiveService = RetrofitHelper.getApiService(ActiveService::class.java, ACTIVE_URL)

val mainApiService: MainService = RetrofitHelper.getApiService(MainService::class.java, BASE_URL)

/**
 * Any Exception from block other than cancellation, including Retrofit's HttpException for non-2xx replies, becomes Fail.
 */
suspend fun <T : Any> safeCall(block: suspend () -> T): AsyncResult<T> {
    return try {
        Success(block())
    } catch (ex: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being reported as a
        // failure.
        throw ex
    } catch (ex: Exception) {
        ex.printStackTrace()
        Fail(ex)
    }
}
