// Stand-in for RxBinding's RecyclerViewScrollEvent (the served rxbinding-recyclerview-v7 is typed
// on the support library, not androidx), written for this project: one onScrolled call.
package com.jakewharton.rxbinding2.support.v7.widget;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewScrollEvent {
    private final RecyclerView view;
    private final int dx;
    private final int dy;

    public RecyclerViewScrollEvent(RecyclerView view, int dx, int dy) {
        this.view = view;
        this.dx = dx;
        this.dy = dy;
    }

    public RecyclerView view() {
        return view;
    }

    public int dx() {
        return dx;
    }

    public int dy() {
        return dy;
    }

    @Override
    public String toString() {
        return "RecyclerViewScrollEvent{dx=" + dx + ", dy=" + dy + "}";
    }
}
