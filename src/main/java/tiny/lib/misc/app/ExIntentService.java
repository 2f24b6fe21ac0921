/*
 * Abstract Service base that holds a tag taken from the runtime class name, a retry count of 2,
 * and paused and cancelled flags.
 */
package tiny.lib.misc.app;

import android.app.Service;

public abstract class ExIntentService extends Service {

    private String tag = getClass().getSimpleName();
    private int retries = 2;
    private boolean paused = true;
    private boolean cancelled = false;
}
