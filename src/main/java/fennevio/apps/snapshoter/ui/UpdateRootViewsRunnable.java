/*
 * Carries a root-check result and, when run, hands it to the RootCheckRunnable's fragment through
 * updateRootViews.
 */
package fennevio.apps.snapshoter.ui;

final class UpdateRootViewsRunnable implements Runnable {
	final RootCheckRunnable parent;
	final boolean rootAvailable;
	
	UpdateRootViewsRunnable(RootCheckRunnable parent, boolean rootAvailable) {
		super();
		this.parent = parent;
		this.rootAvailable = rootAvailable;
	}

	@Override
	public final void run() {
		this.parent.fragment.updateRootViews(this.rootAvailable);
	}
}
