// Stand-in for the Amazon IVS player SDK's Quality (the SDK is not usable here), written for this
// project: a named rendition.
package com.amazonaws.ivs.player;

public final class Quality {
    private final String name;

    public Quality(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
