package com.lorsara.salse.utilities

import com.lorsara.salse.views.live.network.models.Avatar
import com.lorsara.salse.views.live.network.models.Sticker

private const val DRAWABLE_URI = "android.resource://com.lorsara.salse/drawable/"

/**
 * The avatars a live chat user can pick; the first one is the default.
 */
val AVATARS = listOf(
    Avatar(0, DRAWABLE_URI + "icon_reward_senao_face1"),
    Avatar(1, DRAWABLE_URI + "icon_reward_senao_face2"),
    Avatar(2, DRAWABLE_URI + "icon_reward_senao_face4")
)

/**
 * The stickers of the live chat.
 */
val STICKERS = listOf(
    Sticker(0, DRAWABLE_URI + "heart"),
    Sticker(1, DRAWABLE_URI + "heart1")
)
