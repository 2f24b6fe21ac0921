package com.flurry.android;

/**
 * Stand-in for the SDK's delayed log-persist step: it does nothing, as no logs are kept.
 */
final class PersistLogsRunnable implements Runnable {
    PersistLogsRunnable(PersistLogsTask task) {
    }

    @Override
    public final void run() {
    }
}
