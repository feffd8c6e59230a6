/*
 * Transforms only Success data and keeps its code. An Error is rebuilt with the same message and
 * code.
 */
@file:JvmName("ResourceKt")

package com.dorlatro.android.data.model

/**
 * [Resource] mapping function.
 */
inline fun <T, R> Resource<T>.map(transform: (T) -> R): Resource<R> {
    return when (this) {
        is Resource.Success -> Resource.Success(transform(data), code)
        is Resource.Error -> Resource.Error(message, code)
    }
}
