/*
 * Posted by LazyViewTask as its last step. When a loading view is set, it reads that view's parent
 * and ignores any exception thrown.
 */
package tiny.lib.misc.app.helpers;

final class ParentCheckTask implements Runnable {
	final LazyViewTask owner;

	ParentCheckTask(LazyViewTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.fragment.lazyView != null) {
			try {
				owner.fragment.lazyView.getParent();
			} catch (Exception e) {}
		}
	}
}
