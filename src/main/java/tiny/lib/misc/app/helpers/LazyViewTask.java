/*
 * Runs a lazy fragment's deferred setup. It injects the fragment's annotated views, stopping at
 * ExFragmentBase, and calls onLazyViewCreated. It then waits until the activity-created flag is
 * set, calls onLazyActivityCreated with the stored bundle and posts a ParentCheckTask.
 */
package tiny.lib.misc.app.helpers;

import android.os.Bundle;
import android.view.View;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.utils.PostableRunnable;

final class LazyViewTask extends PostableRunnable {
	final ExFragmentBase fragment;
	final View view;
	final Bundle bundle;

	LazyViewTask(ExFragmentBase fragment, View view, Bundle savedInstanceState) {
		super();
		this.fragment = fragment;
		this.view = view;
		this.bundle = savedInstanceState;
	}

	@Override
	public final void run() {
		FragmentViewInjector.injectFragmentViews(fragment, view, ExFragmentBase.class);
		fragment.onLazyViewCreated(view, bundle);
		// Blocks the running thread until another thread sets the flag and notifies on it. An
		// interrupt ends the wait early, and the callbacks below run anyway.
		if (!fragment.activityCreated.get()) {
			try {
				synchronized (fragment.activityCreated) {
					// Checked again under the lock, so a notify just before the wait is not lost.
					while (!fragment.activityCreated.get())
						fragment.activityCreated.wait();
				}
			} catch (InterruptedException e) {}
		}
		fragment.onLazyActivityCreated(fragment.activityCreatedBundle);
		ExFactory.post(new ParentCheckTask(this));
	}
}
