// Stand-in for the Amazon IVS player SDK's Player (the served SDK lacks MediaPlayer.Builder and
// needs native code), written for this project: the player contract the app calls.
package com.amazonaws.ivs.player;

import android.net.Uri;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.util.Set;

public interface Player {
    enum State { IDLE, READY, BUFFERING, PLAYING, ENDED }

    abstract class Listener {
        public Listener() {
        }

        public abstract void onCue(Cue cue);

        public abstract void onDurationChanged(long duration);

        public abstract void onStateChanged(State state);

        public abstract void onError(PlayerException exception);

        public abstract void onRebuffering();

        public abstract void onSeekCompleted(long position);

        public abstract void onVideoSizeChanged(int width, int height);

        public abstract void onQualityChanged(Quality quality);

        public void onAnalyticsEvent(String name, String properties) {
        }

        public void onMetadata(String mediaType, ByteBuffer data) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void load(Uri uri);

    void setSurface(Surface surface);

    void play();

    void pause();

    void seekTo(long position);

    void release();

    long getPosition();

    long getBufferedPosition();

    long getDuration();

    Set<Quality> getQualities();

    Quality getQuality();

    void setQuality(Quality quality);

    void setAutoQualityMode(boolean enabled);

    float getPlaybackRate();

    void setPlaybackRate(float rate);
}
