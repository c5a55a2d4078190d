// Stand-in for firebase-perf's FirebasePerfUrlConnection (the served artifact pulls in a very
// large dependency tree for one call), written for this project. No monitoring: the connection
// is returned unchanged.
package com.google.firebase.perf.network;

import java.io.IOException;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
