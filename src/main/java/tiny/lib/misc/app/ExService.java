package tiny.lib.misc.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service base that sends both start callbacks to handleIntent and refuses binding.
 */
@SuppressWarnings("UnusedDeclaration")
public abstract class ExService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return handleIntent(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Older start path; the handler's result is discarded here.
        handleIntent(intent);
    }

    /** Handles the start intent of both start callbacks; the result is returned from onStartCommand. */
    public abstract int handleIntent(Intent intent);
}
