package com.pelteno.insider;

/** In-app state shared across the SDK: the test in-app to show instead of the matched one, and whether one is on screen or about to be. */
final class InAppState {
    static volatile InAppMessage testInApp;
    static volatile boolean isShowing;

    private InAppState() {
    }
}
