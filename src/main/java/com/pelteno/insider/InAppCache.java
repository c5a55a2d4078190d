package com.pelteno.insider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The in-app templates of the current session. */
final class InAppCache {
    static final List<InAppMessage> IN_APPS = new CopyOnWriteArrayList<>();

    private InAppCache() {
    }

    static void clear() {
        IN_APPS.clear();
    }
}
