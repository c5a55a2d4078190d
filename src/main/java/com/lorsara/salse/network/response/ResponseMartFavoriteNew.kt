package com.lorsara.salse.network.response

import com.squareup.moshi.Json

/**
 * The EC_MartFavoriteNew reply: the favorites just added, each with the favoriteId a later
 * EC_MartFavoriteDelete takes. An empty list means nothing was added. Read by reflection
 * (KotlinJsonAdapterFactory), like ResponseTokenRefresh.
 */
class ResponseMartFavoriteNew(
    @Json(name = "data")
    val data: List<FavoriteNew> = emptyList()
) : ResponseBody() {

    class FavoriteNew(
        @Json(name = "martId")
        val martId: String = "",
        @Json(name = "favoriteId")
        val favoriteId: String = ""
    )
}
