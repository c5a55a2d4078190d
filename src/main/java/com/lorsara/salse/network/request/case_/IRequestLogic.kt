package com.lorsara.salse.network.request.case_

/**
 * Builds the form fields of a request. processLogic must run before toStringMap or getMapValue,
 * and returns the same instance so the calls can be chained.
 */
interface IRequestLogic {
    fun processLogic(): IRequestLogic

    fun toStringMap(): Map<String, String>

    /**
     * The value of one field, or "" when there is no such field.
     */
    fun getMapValue(key: String): String
}
