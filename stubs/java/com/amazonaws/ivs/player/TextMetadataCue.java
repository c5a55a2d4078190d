// Stand-in for the Amazon IVS player SDK's TextMetadataCue (the SDK is not usable here), written
// for this project: a cue carrying text.
package com.amazonaws.ivs.player;

public class TextMetadataCue extends Cue {
    public final String text;

    public TextMetadataCue(long startTime, long endTime, String text) {
        super(startTime, endTime);
        this.text = text;
    }
}
