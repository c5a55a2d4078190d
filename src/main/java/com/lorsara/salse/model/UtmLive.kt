/*
 * Mutable holder pairing a URL with UtmLiveData entries, both fields defaulting to null.
 */
package com.lorsara.salse.model

data class UtmLive (
    var utmLiveUrl: String? = null,
    var utmLiveDataList: List<UtmLiveData>? = null
)
