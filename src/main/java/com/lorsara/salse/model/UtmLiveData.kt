/*
 * Pairs one tracking id with its list of mart ids, each field defaulting to null.
 */
package com.lorsara.salse.model

data class UtmLiveData (
    var trackingId: String? = null,
    var martIdList: List<String>? = null
)
