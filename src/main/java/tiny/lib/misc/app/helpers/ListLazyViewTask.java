/*
 * Runs lazy setup for an ExListFragmentBase as a task. It injects views and calls
 * onLazyViewCreated first. It then blocks until the fragment's activityCreated flag is set and
 * calls onLazyActivityCreated with the stored bundle.
 */
package tiny.lib.misc.app.helpers;

import android.os.Bundle;
import android.view.View;

import tiny.lib.misc.utils.PostableRunnable;

final class ListLazyViewTask extends PostableRunnable {

	final View view;
	final ExListFragmentBase fragment;
	final Bundle savedState;

	ListLazyViewTask(ExListFragmentBase fragment, View view, Bundle savedState) {
		this.fragment = fragment;
		this.view = view;
		this.savedState = savedState;
	}

	@Override
	public final void run() {
		FragmentViewInjector.injectFragmentViews(fragment, view, ExFragmentBase.class);
		fragment.onLazyViewCreated(view, savedState);
		try {
			// Wait until the activity has been created
			synchronized (fragment.activityCreated) {
				// The loop re-checks after each wake-up; if the flag was already set, no wait
				// happens.
				while (!fragment.activityCreated.get()) {
					fragment.activityCreated.wait();
				}
			}

			// Reached only once the flag is true; an interrupt while waiting skips this call.
			fragment.onLazyActivityCreated(fragment.activityCreatedBundle);
		}
		catch (InterruptedException e) {
		}
	}
}
