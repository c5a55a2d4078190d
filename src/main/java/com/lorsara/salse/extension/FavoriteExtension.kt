package com.lorsara.salse.extension

import com.lorsara.salse.SenaoApplication

/**
 * Whether martId is among the member's favorites, as last loaded by FavoriteHelper into
 * SenaoApplication.favoriteMap (martId to favoriteId).
 */
fun isFavorite(martId: String): Boolean = SenaoApplication.favoriteMap.containsKey(martId)
