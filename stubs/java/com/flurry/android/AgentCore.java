package com.flurry.android;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the SDK's agent, which is not rebuilt here: no session is kept and ad logging is
 * off, so nothing is stored or sent.
 */
final class AgentCore {
    static final long PERSIST_DELAY = 10000;
    static final boolean LOGGING_ENABLED = false;

    final Handler handler = new Handler(Looper.getMainLooper());
    final AdLogStore adLogStore = new AdLogStore();

    void prepare() {
    }

    void ensureSession() {
    }

    static final class AdLogStore {
        void persist() {
        }
    }
}
