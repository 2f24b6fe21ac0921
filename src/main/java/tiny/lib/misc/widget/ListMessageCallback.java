package tiny.lib.misc.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Routes message what 1 to the list's delayed update; other codes are left unhandled by returning
 * false.
 */
final class ListMessageCallback implements Handler.Callback {
    final HorizontalListView list;

    ListMessageCallback(HorizontalListView list) {
        this.list = list;
    }

    public final boolean handleMessage(Message msg) {
        boolean res = true;

        if (msg.what == 1) {
            list.handleDelayedUpdate();
        }

        else {
            res = false;
        }

        return res;
    }
}
