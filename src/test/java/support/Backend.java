package support;

import stubs.server.StubServer;

/** Starts the server stand-in once and points the app's HTTP client at it (attendance.baseUrl). */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("attendance.baseUrl", server.baseUrl());
        }
        return server;
    }
}
