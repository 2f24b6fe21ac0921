/*
 * Maps a tooltip placement to a drawable resource id. Each of the three Up and three Down
 * placements has its own background. CenterFloating, UpFloating and DownFloating fall through to
 * the floating background through the default case.
 */
package tiny.lib.ui.widget;

import unnamed.DrawableIds;

final class DefaultTooltipTheme implements TooltipTheme {
	DefaultTooltipTheme() {}
	
	@Override
	public final int getBackgroundFor(final TooltipPlacement placement) {
		final int backgroundId;
		switch (placement) {
		case UpCenter:
			backgroundId = DrawableIds.bg_tip_up_center;
			break;
		
		case UpLeft:
			backgroundId = DrawableIds.bg_tip_up_left;
			break;
		
		case UpRight:
			backgroundId = DrawableIds.bg_tip_up_right;
			break;
		
		case DownCenter:
			backgroundId = DrawableIds.bg_tip_down_center;
			break;
		
		case DownLeft:
			backgroundId = DrawableIds.bg_tip_down_left;
			break;
		
		case DownRight:
			backgroundId = DrawableIds.bg_tip_down_right;
			break;
		
		// A null placement throws NullPointerException at the switch and never reaches this case.
		default:
			backgroundId = DrawableIds.bg_tip_floating;
			break;
		}
		return backgroundId;
	}
}
