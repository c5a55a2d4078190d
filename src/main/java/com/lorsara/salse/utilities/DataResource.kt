/*
 * Closed set of load states: loading and load-end with optional messages, success with data, error
 * with text, and empty.
 */
package com.lorsara.salse.utilities

sealed class DataResource<out T> {

    data class Loading<T>(val message: String = "") : DataResource<T>()

    data class LoadEnd<T>(val message: String = "") : DataResource<T>()

    data class Success<out T>(val data: T) : DataResource<T>()

    data class Error<T>(val errorMessage: String) : DataResource<T>()


    data class Empty<T>(val unit: Unit) : DataResource<T>()

}
