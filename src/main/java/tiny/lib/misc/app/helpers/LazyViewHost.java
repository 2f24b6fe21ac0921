/*
 * Receives the lazy flag, the loading view and the real layout id from
 * FragmentViewInjector.createView.
 */
package tiny.lib.misc.app.helpers;

import android.view.View;

interface LazyViewHost {
	void setLazy(boolean enabled);

	void setLoadingView(View lazyView);

	void setRealViewResId(int realResId);
}
