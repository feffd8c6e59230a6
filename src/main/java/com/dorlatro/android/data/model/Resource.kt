/*
 * Either Success, which carries data, or Error, which carries a message. Both may carry an
 * optional status code.
 */
package com.dorlatro.android.data.model

sealed class Resource<out T>(open val code: Int?) {

    class Success<T>(
        val data: T,
        override val code: Int?
    ) : Resource<T>(code)

    class Error(
        val message: String,
        override val code: Int? = null
    ) : Resource<Nothing>(code)

}
