// Stand-in for android-youtube-player's YouTubePlayerView (the served versions lack the API this
// app calls, and the real player needs a WebView with YouTube's iframe), written for this
// project: no video is shown. The player records what it is asked to play. Like an inflated
// player view it initializes itself when attached, if initialize() was not called first.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements DefaultLifecycleObserver {
    /** Records the calls; there is no renderer. */
    public static final class RecordingPlayer implements YouTubePlayer {
        private String videoId;
        private float startSeconds;
        private boolean playing;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            this.startSeconds = startSeconds;
            playing = true;
        }

        @Override
        public void play() {
            playing = videoId != null;
        }

        @Override
        public void pause() {
            playing = false;
        }

        public String getVideoId() {
            return videoId;
        }

        public float getStartSeconds() {
            return startSeconds;
        }

        public boolean isPlaying() {
            return playing;
        }
    }

    private final List<YouTubePlayerCallback> waiting = new ArrayList<>();
    private RecordingPlayer player;
    private IFramePlayerOptions options;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(YouTubePlayerListener listener, IFramePlayerOptions playerOptions) {
        options = playerOptions;
        if (player == null) player = new RecordingPlayer();
        if (listener != null) listener.onReady(player);
        List<YouTubePlayerCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (YouTubePlayerCallback callback : ready) callback.onYouTubePlayer(player);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player == null) initialize(null, options);
    }

    /** Runs the callback now if the player is ready, otherwise once initialize() has made it. */
    public void getYouTubePlayerWhenReady(YouTubePlayerCallback callback) {
        if (player != null) callback.onYouTubePlayer(player);
        else waiting.add(callback);
    }

    public IFramePlayerOptions getOptions() {
        return options;
    }

    public void release() {
        if (player != null) player.playing = false;
        waiting.clear();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        release();
    }
}
