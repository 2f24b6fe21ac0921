/*
 * Prepares the agent and ensures a session. Unless the task is immediate, it then schedules a
 * PersistLogsRunnable wrapping itself after PERSIST_DELAY. Ad logs are persisted only when
 * LOGGING_ENABLED is set.
 */
package com.flurry.android;

import android.content.Context;

final class PersistLogsTask extends SafeRunnable {

    final AgentCore agent;
    final Context context;
    private boolean immediate;

    PersistLogsTask(AgentCore agent, boolean immediate, Context context) {
        this.agent = agent;
        this.immediate = immediate;
        this.context = context;
    }

    @Override
    public final void execute() {
        agent.prepare();
        agent.ensureSession();

        // The next run is posted before persist, so it stays queued even if persist throws.
        if (!immediate) {
            agent.handler.postDelayed(new PersistLogsRunnable(this), AgentCore.PERSIST_DELAY);
        }

        if (AgentCore.LOGGING_ENABLED) {
            AgentLog.logInfo("FlurryAgent", "Attempting to persist AdLogs");
            agent.adLogStore.persist();
        }
    }
}
