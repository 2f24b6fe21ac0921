package com.flurry.android;

import android.util.Log;

/**
 * Stand-in for the SDK's logger: writes to the Android log.
 */
final class AgentLog {
    private AgentLog() {
    }

    static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
