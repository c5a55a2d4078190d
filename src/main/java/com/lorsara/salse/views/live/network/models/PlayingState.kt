package com.lorsara.salse.views.live.network.models

/**
 * What the play/pause button of the IVS player stands for: PLAYING shows the pause icon, PAUSED
 * the play icon.
 */
enum class PlayingState {
    PLAYING,
    PAUSED
}
