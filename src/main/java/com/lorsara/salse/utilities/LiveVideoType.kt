package com.lorsara.salse.utilities

/**
 * Where a live stream stands against its start and end time (LiveListData.liveStreamStatus).
 */
object LiveVideoType {
    const val TYPE_NOT_YET = "not_yet"
    const val TYPE_ON_AIR = "on_air"
    const val TYPE_THE_END = "the_end"
}
