package com.lorsara.salse.utilities

/**
 * Process-wide singleton, reached through instances.
 */
class YouTubeHelper private constructor() {

    companion object {
        val instances = YouTubeHelper()

        /**
         * The 11-character id after youtu.be/, watch?v= (anywhere in the query), embed/, v/,
         * shorts/ or live/ on youtube.com, youtube-nocookie.com and their subdomains (www., m.).
         */
        private val VIDEO_ID_PATTERN = Regex(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:[^#]*&)?v=|embed/|v/|shorts/|live/))([A-Za-z0-9_-]{11})"
        )
    }

    /**
     * Returns the video id of a YouTube link, for example "dQw4w9WgXcQ" for
     * https://www.youtube.com/watch?v=dQw4w9WgXcQ or https://youtu.be/dQw4w9WgXcQ, and null for a
     * link that names no video.
     */
    fun parseVideoIdFromUrl(url: String): String? {
        return VIDEO_ID_PATTERN.find(url)?.groupValues?.get(1)
    }
}
