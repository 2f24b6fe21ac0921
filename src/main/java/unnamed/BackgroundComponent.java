/*
 * Base for components that do work on their own background thread and send retry checks back to
 * the UI looper. The worker thread and its deferred handler are created on the first call to
 * workerHandler or post. Each such handler is added to a static list of weak references, so
 * pauseAll and resumeAll can reach every one that is still alive. A retry message (what 2) goes
 * through mainHandler to MainCallback, and the RetryPolicy given to setRetryPolicy decides whether
 * it is reposted after getRetryDelay milliseconds.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.app.ViewBinder;
import tiny.lib.misc.utils.DeferredHandler;

public abstract class BackgroundComponent<T> implements ViewBinder<T> {
    private HandlerThread handlerThread;
    private DeferredHandler deferredHandler;
    private Handler handler;
    /**
     * Shared by all subclasses; a handler that has been collected leaves a cleared reference,
     * which pauseAll and resumeAll skip.
     */
    private static List<WeakReference<DeferredHandler>> instances = new ArrayList<WeakReference<DeferredHandler>>();
    /**
     * Milliseconds before a retry message is reposted; both callbacks read it through
     * getRetryDelay.
     */
    private long retryDelay = 300;
    /**
     * Package-private so WorkerCallback and MainCallback can consult it; while it is null, retry
     * messages are consumed and not reposted.
     */
    RetryPolicy policy;

    /**
     * An exception from one handler is swallowed, so the remaining handlers are still paused.
     */
    public static void pauseAll() {
        for(int i=0; i<instances.size(); ++i) {
            DeferredHandler handler = instances.get(i).get();
            if (handler != null) {
                try {
                    handler.pause();
                }
                catch(Exception ignore){

                }
            }
        }
    }

    public static void resumeAll() {
        for(int i=0; i<instances.size(); ++i) {
            DeferredHandler handler = instances.get(i).get();
            if (handler != null) {
                try {
                    handler.resume();
                }
                catch(Exception ignore){

                }
            }
        }
    }

    /**
     * Passes the retry to the UI thread, where MainCallback decides whether to repeat it.
     */
    protected final void startRetry(int messageId) {
        sendRetryMessage(messageId);
    }

    protected final long getRetryDelay() {
        return this.retryDelay;
    }

    public final void post(Runnable runnable){
        workerHandler().post(runnable);
    }

    @SuppressWarnings("unchecked")
    protected final Handler workerHandler() {
        // The thread name joins the concrete class name with this object's hash code, so each
        // component gets its own named worker.
        if(handlerThread == null) {
            handlerThread = new HandlerThread(BackgroundComponent.this.getClass().getName() + hashCode(), Process.THREAD_PRIORITY_BACKGROUND);
            handlerThread.start();
            deferredHandler = new DeferredHandler(handlerThread.getLooper(), new WorkerCallback(this));
            instances.add(new WeakReference(deferredHandler));
        }

        // Returns the deferred handler, which is the object that pauseAll and resumeAll act on.
        return deferredHandler;
    }

    protected final Handler mainHandler() {
        if(handler == null) {
            // Bound to the UI looper taken from ExFactory, so MainCallback runs on the main
            // thread.
            handler = new Handler(ExFactory.getUiLooper(), new MainCallback(this));
        }
        return handler;
    }

    protected static void onWorkerUnhandled() {

    }

    protected static void onMainUnhandled(){

    }

    public final void sendRetryMessage(int messageId) {
        // what 2 selects MainCallback's retry branch, and arg1 carries the message id.
        mainHandler().sendMessage(mainHandler().obtainMessage(2, messageId, 0, null));
    }

    public final void setRetryPolicy(RetryPolicy policy) {
        this.policy = policy;
    }

    @Override
    protected void finalize() throws Throwable {
        // A discarded component quits its worker thread, which would otherwise live on idle.
        if (handlerThread != null) handlerThread.quit();
        super.finalize();
    }
}
