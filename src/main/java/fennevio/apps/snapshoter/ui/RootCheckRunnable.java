/*
 * Checks whether the service's root shell exists and has root, then posts an
 * UpdateRootViewsRunnable carrying the result.
 */
package fennevio.apps.snapshoter.ui;

import fennevio.apps.snapshoter.svc.SnapperService;

import unnamed.RootSession;

import tiny.lib.misc.ExFactory;

final class RootCheckRunnable implements Runnable {
	final StartScreenFragment fragment;
	
    RootCheckRunnable(StartScreenFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void run() {
    	final RootSession rootShell = SnapperService.getRootShell();
    	
    	// A null shell counts as no root.
    	final boolean rootAvailable = rootShell == null ? 
    			false : rootShell.hasRoot();
    	
    	long delay = 0;
        
        // A negative result is delivered after 1000 ms; a positive one is posted with no delay.
        if (!rootAvailable) delay = 1000;

        ExFactory.postDelayed(new UpdateRootViewsRunnable(this, rootAvailable), delay);
        
    }
}
