/*
 * Shows or removes a fragment's loading view when run, and does nothing when the fragment has no
 * loading view.
 */
package tiny.lib.misc.app.helpers;

import android.view.View;
import android.view.animation.Animation;

import unnamed.ViewParamsBuilder;

final class FragmentLazyViewToggle implements Runnable {
	final ExFragmentBase fragment;
	final boolean show;
	final float alpha;

	FragmentLazyViewToggle(ExFragmentBase fragment, boolean show, float alpha) {
		this.fragment = fragment;
		this.show = show;
		this.alpha = alpha;
	}
	
	@Override
	public final void run() {
		if (fragment.lazyView != null) {
			// Showing attaches the view to the container at full size and fades it from 0 to alpha
			// over 400. Hiding detaches it at once with no fade, unlike ListLazyViewToggle, which
			// keeps it in the layout.
			if (show) {
				Animation fadeAnimation = fragment.getFadeAnimation(0f, alpha, 400);
				fragment.containerView.addView(fragment.lazyView, ViewParamsBuilder.frameMatchParams().build());
				fragment.lazyView.setVisibility(View.VISIBLE);
				fragment.lazyView.setAnimation(fadeAnimation);
				fadeAnimation.startNow();
			} else {
				fragment.containerView.removeView(fragment.lazyView);
			}
		}
	}
}
