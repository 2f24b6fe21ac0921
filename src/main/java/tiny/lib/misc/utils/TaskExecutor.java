/*
 * Runs work off the caller's thread. execute and executeTask wrap each task in GuardedRunnable or
 * GuardedTask and submit it to one shared thread pool. A default HandlerThread is started when the
 * class loads and backs the handler field.
 */
package tiny.lib.misc.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tiny.lib.misc.ExFactory;

public final class TaskExecutor {
	
	/**
	 * The cached pool reuses idle threads and creates new ones as needed, with no upper limit.
	 */
	private static ExecutorService executor = Executors.newCachedThreadPool();
	private static int threadCounter = 0;
	private static SparseArray<ExecutorService> executorPool = new SparseArray<ExecutorService> ();
	private static HashMap<String, HandlerThread> namedThreads = new HashMap<String, HandlerThread>();
	private static HashMap<Handler, HandlerThread> handlerThreads = new HashMap<Handler, HandlerThread>();
	private static Handler handler;
	
	static {
		HandlerThread defaultHandlerThread = new HandlerThread("ExExecutor thread");
		// The thread must be started before getLooper, which waits until the looper exists.
		defaultHandlerThread.start();
		
		handler = new Handler(defaultHandlerThread.getLooper());
	}
	
	public static void execute(Runnable task) {
		executor.submit(new GuardedRunnable(task));
	}

	public static void executeTask(PostableRunnable task) {
		executor.submit(new GuardedTask(task));
	}	
	
	public static DeferredHandler createDeferredHandler(Handler.Callback callback) {
		// Built on ExFactory's UI looper, not on this class's own handler field.
		return new DeferredHandler(ExFactory.getUiLooper(), callback);
	}
}
