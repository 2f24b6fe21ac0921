/*
 * Handles messages on the UI looper for a BackgroundComponent. A what-2 retry message asks the
 * owner's RetryPolicy through onMainMessage, and queued copies of that message are then dropped.
 * If the policy answers 1, the same message is reposted after the owner's retry delay. Other codes
 * go to onMainUnhandled and return false.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class MainCallback<T> implements Handler.Callback {
    private BackgroundComponent<T> owner;

    public MainCallback(BackgroundComponent<T> owner) {
        this.owner = owner;
    }

    public final boolean handleMessage(Message msg) {
        boolean handled = true;
        switch(msg.what) {
            case 2:
                if(owner.policy != null) {
                    int action = owner.policy.onMainMessage(msg.arg1);
                    // Dropping queued what-2 messages here folds repeated retry requests into at
                    // most the one repost below.
                    owner.mainHandler().removeMessages(2);
                    if(action == 1) {
                        owner.mainHandler().removeMessages(2);
                        owner.mainHandler().sendMessageDelayed(owner.mainHandler().obtainMessage(msg.what, msg.arg1, msg.arg2, msg.obj), owner.getRetryDelay());
                    }
                }
                break;
            default:
                BackgroundComponent.onMainUnhandled();
                handled = false;
        }

        return handled;
    }
}
