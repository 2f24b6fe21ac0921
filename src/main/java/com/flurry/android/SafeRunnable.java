/*
 * Base class for tasks: the final run method calls execute and catches any Throwable. It prints
 * the Throwable and logs it as an error, so nothing escapes to the thread.
 */
package com.flurry.android;

abstract class SafeRunnable implements Runnable {

    public SafeRunnable() {}

    @Override
    public final void run() {
        try {
            execute();
            } catch (Throwable t) {
            t.printStackTrace();
            AgentLog.logError("FlurryAgent", "", t);
        }
    }

    public abstract void execute();
}
