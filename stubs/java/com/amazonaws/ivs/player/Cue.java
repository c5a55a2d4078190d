// Stand-in for the Amazon IVS player SDK's Cue (the SDK is not usable here), written for this
// project: timed metadata with its time span.
package com.amazonaws.ivs.player;

public abstract class Cue {
    public final long startTime;
    public final long endTime;

    protected Cue(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
