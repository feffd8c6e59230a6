/*
 * Models a load as Idle, Loading, Success with data, or Error with a message and an optional HTTP
 * code; out T lets the Nothing-typed states fit any State<T>.
 */
package com.dorlatro.android.presentation.model

sealed class State<out T> {
    data object Loading : State<Nothing>()
    data class Success<T>(val data: T) : State<T>()
    data class Error(
        val errorMessage: String,
        val httpErrorCode: Int?,
    ) : State<Nothing>()

    data object Idle : State<Nothing>()

    val isLoading: Boolean get() = this is Loading
    val isSuccess: Boolean get() = this is Success
    val isError: Boolean get() = this is Error
    val isIdle: Boolean get() = this is Idle
}
