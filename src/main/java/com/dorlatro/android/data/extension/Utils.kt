/*
 * Wraps a Retrofit call in Resource, turning every response or thrown Exception into Success or
 * Error; only coroutine cancellation escapes.
 */
package com.dorlatro.android.data.extension

import com.dorlatro.android.data.model.Resource
import java.util.concurrent.CancellationException
import retrofit2.Response

/**
 * Универсальный хелпер для безопасного выполнения сетевых вызовов
 */
suspend fun <T : Any> getAsResource(apiCall: suspend () -> Response<T>): Resource<T> {
    return try {
        val response = apiCall()
        val body = response.body()

        // A 2xx response with a null body, such as 204, still becomes Error with the HTTP message
        // and code.
        if (response.isSuccessful && body != null) {
            Resource.Success(body, response.code())
        } else {
            Resource.Error(response.message(), response.code())
        }
    } catch (e: CancellationException) {
        // Не оборачиваем отмену корутины, пробрасываем дальше
        throw e
    } catch (e: Exception) {
        Resource.Error(e.message ?: "Unknown error", null)
    }
}
