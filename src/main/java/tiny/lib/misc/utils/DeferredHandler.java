package tiny.lib.misc.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class DeferredHandler extends Handler
{
	public DeferredHandler()
	{
	}

	public DeferredHandler(Looper loop, Callback callback)
	{
		super(loop, callback);
	}

	private Queue<Message> queue = new ConcurrentLinkedQueue<Message>();
	private volatile boolean paused;
    private boolean disabled;
	private Runnable flushTask = new HandlerTask(this);


	@Override
	public final void dispatchMessage(Message msg)
	{
        // When disabled, messages are dropped rather than queued.
        if (!disabled)
        {
            // The flush task always runs; other messages are copied with Message.obtain while
            // paused, because the original is recycled after dispatch.
            if (msg.getCallback() == flushTask || !paused)
                super.dispatchMessage(msg);
            else
                queue.add(Message.obtain(msg));
        }
	}

    public final void pause()
	{
	    removeCallbacks(flushTask);
        paused = true;
	}

    /**
     * Stop deferring and resend the deferred messages at the front of the queue, in the order they
     * came
     */
    public final void resume()
	{
	    removeCallbacks(flushTask);
		paused = false;

        LinkedList<Message> deferred = new LinkedList<Message>();
        while (!queue.isEmpty())
        {
            // Reversed here, as each resend below goes to the front of the queue.
            deferred.addFirst(queue.poll());
        }
        for (Message msg : deferred)
            sendMessageAtFrontOfQueue(msg);
	}
}
