package tiny.lib.ui.widget;

/**
 * Maps a tooltip placement to the background drawable resource used for it.
 */
public interface TooltipTheme {
	/**
	 * Query resource id for background of tip that is shown at
	 * <code>place</code> relative to the target view.
	 *
	 * @param place
	 * 	Location of the tip relative to target view.
	 * @return The background drawable resource id.
	 */
	int getBackgroundFor(final TooltipPlacement place);	
}
