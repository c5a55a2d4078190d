package com.pelteno.insider;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's log lines for the marketing server, kept only while the server has switched remote
 * logging on (session start reply) and sent to its log endpoint in batches: by flush, and every
 * flushInterval seconds once an instance has been made.
 */
class RemoteLogger {
    static volatile Boolean loggingEnabled = Boolean.FALSE;
    static volatile int flushInterval = 60;
    static volatile String sessionId = "";
    private static final int MAX_LINES = 500;
    private static final JSONArray lines = new JSONArray();
    private static ScheduledFuture<?> flushing;

    /** Flushes every flushInterval seconds from now on, in place of an earlier schedule. */
    RemoteLogger(Context context) {
        synchronized (RemoteLogger.class) {
            if (flushing != null) {
                flushing.cancel(false);
            }
            flushing = InsiderUtils.BACKGROUND.scheduleWithFixedDelay(() -> flush(context), flushInterval, flushInterval, TimeUnit.SECONDS);
        }
    }

    static void logInfo(String category, String message, Object details, String source) {
        add("info", category, message, details, source);
    }

    static void logWarn(String category, String message, Object details, String source) {
        add("warn", category, message, details, source);
    }

    static void logError(String category, String message, Object details, String source) {
        add("error", category, message, details, source);
    }

    private static void add(String level, String category, String message, Object details, String source) {
        if (!Boolean.TRUE.equals(loggingEnabled)) {
            return;
        }
        try {
            JSONObject line = new JSONObject().put("level", level).put("category", category).put("message", message)
                    .put("details", String.valueOf(details)).put("source", source).put("session_id", sessionId)
                    .put("timestamp", System.currentTimeMillis());
            synchronized (lines) {
                if (lines.length() < MAX_LINES) {
                    lines.put(line);
                }
            }
        } catch (Exception ignored) {
            // A line that cannot be built is dropped.
        }
    }

    /** Sends the buffered lines in the background; lines that fail to go out are dropped. */
    static void flush(Context context) {
        final JSONArray batch = new JSONArray();
        synchronized (lines) {
            while (lines.length() > 0) {
                batch.put(lines.remove(0));
            }
        }
        if (batch.length() == 0) {
            return;
        }
        InsiderUtils.BACKGROUND.execute(() -> {
            try {
                String url = InsiderUtils.getEndpoint(context, "insider_custom_endpoint", "insider_custom_log", "insider_log");
                InsiderUtils.sendRequest(url, new JSONObject().put("logs", batch), context, false, RequestType.LOG);
            } catch (Exception e) {
                Insider.Instance.putException(e);
            }
        });
    }
}
