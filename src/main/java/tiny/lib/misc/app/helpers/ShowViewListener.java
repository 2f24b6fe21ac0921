/*
 * Animation listener for ListLazyViewToggle's fade-in. When the fade ends, it marks the fragment's
 * loading view VISIBLE, reading that view from the fragment at that moment.
 */
package tiny.lib.misc.app.helpers;

import android.view.View;
import android.view.animation.Animation;

final class ShowViewListener implements Animation.AnimationListener {
	final ListLazyViewToggle owner;

	ShowViewListener(ListLazyViewToggle owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.fragment.lazyView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) {}
}
