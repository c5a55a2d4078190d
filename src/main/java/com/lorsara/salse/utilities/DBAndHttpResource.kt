/*
 * A closed set of states for loading data from a local database and the network, so a when
 * expression over it can cover all five cases exhaustively.
 */
package com.lorsara.salse.utilities

sealed class DBAndHttpResource<T> {
    //本地資料結果初始
    data class DBEmpty<T>(val other: Unit) : DBAndHttpResource<T>()

    //網路呼叫中
    data class Loading<T>(val message: String = "") : DBAndHttpResource<T>()

    //網路呼叫完成
    data class LoadEnd<T>(val message: String = "") : DBAndHttpResource<T>()

    //網路呼叫完成，並取得資料
    data class HttpSuccess<T>(val data: T) : DBAndHttpResource<T>()
    //網路呼叫完成，但資料有問題 or 網路有問題
    data class Error<T>(val errorMessage: String) : DBAndHttpResource<T>()

}
