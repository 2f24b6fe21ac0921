/*
 * Handles messages on a BackgroundComponent's worker thread. A what-1 message asks the RetryPolicy
 * through onWorkerMessage. An answer of 2 hands the id to the main thread through startRetry, 1
 * reposts the same message on the worker after the retry delay, and any other answer ends it.
 * Other codes go to onWorkerUnhandled and return false.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class WorkerCallback<T> implements Handler.Callback {
    private BackgroundComponent<T> owner;

    public WorkerCallback(BackgroundComponent<T> owner) {
        this.owner = owner;
    }

    public final boolean handleMessage(Message msg) {
        boolean handled = true;
        switch(msg.what) {
            case 1:
                if(owner.policy != null) {
                    int action = owner.policy.onWorkerMessage(msg.arg1);
                    if(action == 2) {
                        // Moves the retry to MainCallback, which asks the policy again on the UI
                        // thread.
                        owner.startRetry(msg.arg1);
                    } else if(action == 1) {
                        owner.workerHandler().sendMessageDelayed(owner.workerHandler().obtainMessage(msg.what, msg.arg1, msg.arg2, msg.obj), owner.getRetryDelay());
                    }
                }
                break;
            default:
                BackgroundComponent.onWorkerUnhandled();
                handled = false;
        }

        return handled;
    }
}
