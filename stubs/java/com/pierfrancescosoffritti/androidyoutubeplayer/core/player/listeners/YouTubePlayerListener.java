// Stand-in for android-youtube-player's YouTubePlayerListener (the served versions lack the API
// this app calls), written for this project: only the ready callback the app uses.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface YouTubePlayerListener {
    void onReady(YouTubePlayer youTubePlayer);
}
