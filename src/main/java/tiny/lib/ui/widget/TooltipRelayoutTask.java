/*
 * Calls show() on every TooltipLink in its owner's tooltips list. TooltipView posts it after a
 * layout change so that each tip is placed again.
 */
package tiny.lib.ui.widget;

final class TooltipRelayoutTask implements Runnable {
	final TooltipView owner;
	
	TooltipRelayoutTask(final TooltipView view) {
		owner = view;
	}
	
	@Override
	public final void run() {
		for (final TooltipLink tooltip : owner.tooltips) {
			tooltip.show();
		}
	}
}
