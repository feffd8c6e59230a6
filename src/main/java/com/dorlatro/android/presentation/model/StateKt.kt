/*
 * Extension helpers turn data-layer Resource results into presentation State values and run
 * callbacks by State variant. Each on* helper runs its block only for a matching variant and
 * returns the same state, so calls can chain.
 */
package com.dorlatro.android.presentation.model

import com.dorlatro.android.data.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * The when has no else, so these two branches cover every Resource, and the result is never Idle
 * or Loading.
 */
inline fun <T> Resource<T>.mapToState(): State<T> = when (this) {
    is Resource.Success<T> -> State.Success(data)
    is Resource.Error -> State.Error(message, code)
}

inline fun <T> State<T>.processState(
    error: State.Error.() -> Unit,
    success: (T) -> Unit,
    noinline idle: () -> Unit = {},
    noinline loading: () -> Unit = {}
) {
    when {
        this is State.Error -> error()
        this == State.Idle -> idle()
        this == State.Loading -> loading()
        this is State.Success -> success(data)
    }
}

inline fun <T> State<T>.onSuccess(success: (T) -> Unit): State<T> = apply {
    if (this is State.Success<T>) {
        success(data)
    }
}

inline fun <T> State<T>.onError(error: State.Error.() -> Unit): State<T> = apply {
    if (this is State.Error) {
        error()
    }
}

inline fun <T> State<T>.onIdle(idle: () -> Unit): State<T> = apply {
    if (this is State.Idle) {
        idle()
    }
}

inline fun <T> State<T>.onLoading(loading: () -> Unit): State<T> = apply {
    if (this is State.Loading) {
        loading()
    }
}

/**
 * Error, Idle and Loading emissions are dropped, so collectors see only transformed success data
 * and never failures.
 */
inline fun <T, R> Flow<State<T>>.mapSuccess(crossinline transform: suspend (value: T) -> R): Flow<R> =
    filterIsInstance<State.Success<T>>().map { transform(it.data) }
