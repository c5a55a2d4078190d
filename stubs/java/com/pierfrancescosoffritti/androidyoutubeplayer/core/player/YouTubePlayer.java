// Stand-in for android-youtube-player's YouTubePlayer (the served versions lack the API this app
// calls; the real player is a WebView/iframe), written for this project.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void play();

    void pause();
}
