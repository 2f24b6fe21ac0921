/*
 * Fades a list fragment's loading view in or out while leaving it in the layout. Showing fades
 * from 0 to alpha and hiding fades from alpha to 0, both over 400. Each does nothing when the view
 * is already in the requested state. The attached listeners set the final visibility when the fade
 * ends.
 */
package tiny.lib.misc.app.helpers;

import android.view.View;
import android.view.animation.Animation;

final class ListLazyViewToggle implements Runnable {
	final ExListFragmentBase fragment;
	final boolean show;
	final float alpha;

	ListLazyViewToggle(ExListFragmentBase owner, boolean show, float alpha) {
		this.fragment = owner;
		this.show = show;
		this.alpha = alpha;
	}
	
	@Override
	public final void run() {
				if (this.fragment.lazyView != null) {
					if (this.show) {
						if (this.fragment.lazyView.getVisibility() != View.VISIBLE) {
							Animation fadeAnimation = this.fragment.getFadeAnimation(0f, this.alpha, 400);
							fadeAnimation.setAnimationListener(new ShowViewListener(this));
							this.fragment.lazyView.setVisibility(View.VISIBLE);
							this.fragment.lazyView.startAnimation(fadeAnimation);
						}
					} else {
						if (this.fragment.lazyView.getVisibility() == View.VISIBLE) {
							Animation fadeAnimation = this.fragment.getFadeAnimation(this.alpha, 0f, 400);
							fadeAnimation.setAnimationListener(new HideViewListener(this));
							this.fragment.lazyView.startAnimation(fadeAnimation);
						}
					}
				}
	}
}
