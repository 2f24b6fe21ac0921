/*
 * Animation listener for ListLazyViewToggle's fade-out. Once the fade ends, it sets the fragment's
 * loading view to GONE so that the view stops taking layout space.
 */
package tiny.lib.misc.app.helpers;

import android.view.View;
import android.view.animation.Animation;

final class HideViewListener implements Animation.AnimationListener {
	final ListLazyViewToggle owner;

	HideViewListener(ListLazyViewToggle owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.fragment.lazyView.setVisibility(View.GONE);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) {}
}
